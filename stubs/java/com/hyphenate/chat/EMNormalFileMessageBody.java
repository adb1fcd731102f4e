/** Stand-in for the Hyphenate IM SDK 3.x (served, but it loads native libraries and cannot run on the JVM): only the members this app calls. */
package com.hyphenate.chat;

import java.io.File;

public class EMNormalFileMessageBody extends EMFileMessageBody {
    private final long fileSize;

    EMNormalFileMessageBody(String localUrl) {
        super(localUrl);
        fileSize = new File(localUrl).length();
    }

    public long getFileSize() {
        return fileSize;
    }
}
