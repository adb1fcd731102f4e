/** Stand-in for the Hyphenate IM SDK 3.x (served, but it loads native libraries and cannot run on the JVM): only the members this app calls. */
package com.hyphenate.chat;

/**
 * Content of a message; the subclass tells the kind.
 */
public abstract class EMMessageBody {
}
