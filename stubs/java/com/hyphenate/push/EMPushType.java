/** Stand-in for the Hyphenate IM SDK 3.x (served, but it loads native libraries and cannot run on the JVM): only the members this app calls. */
package com.hyphenate.push;

/**
 * The push services the IM client can use; this app ships only the Xiaomi one.
 */
public enum EMPushType {
    MIPUSH
}
