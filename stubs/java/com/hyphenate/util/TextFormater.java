/** Stand-in for the Hyphenate IM SDK 3.x (served, but it loads native libraries and cannot run on the JVM): only the members this app calls. */
package com.hyphenate.util;

import java.util.Locale;

public class TextFormater {
    /**
     * A byte count for people, e.g. 512 gives "512B" and 1536 gives "1.50KB".
     */
    public static String getDataSize(long size) {
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.2fKB", size / 1024f);
        } else if (size < 1024 * 1024 * 1024) {
            return String.format(Locale.US, "%.2fMB", size / 1024f / 1024f);
        } else {
            return String.format(Locale.US, "%.2fGB", size / 1024f / 1024f / 1024f);
        }
    }
}
