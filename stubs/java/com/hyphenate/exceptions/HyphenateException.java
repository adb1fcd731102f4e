/** Stand-in for the Hyphenate IM SDK 3.x (served, but it loads native libraries and cannot run on the JVM): only the members this app calls. */
package com.hyphenate.exceptions;

/**
 * Thrown by the blocking IM calls, and by EMMessage.get*Attribute(key) for a missing key.
 */
public class HyphenateException extends Exception {
    public HyphenateException(String description) {
        super(description);
    }
}
