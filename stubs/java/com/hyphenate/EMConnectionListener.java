/** Stand-in for the Hyphenate IM SDK 3.x (served, but it loads native libraries and cannot run on the JVM): only the members this app calls. */
package com.hyphenate;

/**
 * Connection state of the IM client. The stand-in reports onConnected after a login; with no
 * server there is nothing to lose, so onDisconnected is not called.
 */
public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
