/** Stand-in for the Hyphenate IM SDK 3.x (served, but it loads native libraries and cannot run on the JVM): only the members this app calls. */
package com.hyphenate.chat;

/**
 * A file shared in a group.
 */
public class EMMucSharedFile {
    private final String fileId;
    private final String fileName;
    private final String fileOwner;
    private final long fileSize;
    private final long fileUpdateTime;

    EMMucSharedFile(String fileId, String fileName, String fileOwner, long fileSize, long fileUpdateTime) {
        this.fileId = fileId;
        this.fileName = fileName;
        this.fileOwner = fileOwner;
        this.fileSize = fileSize;
        this.fileUpdateTime = fileUpdateTime;
    }

    public String getFileId() {
        return fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileOwner() {
        return fileOwner;
    }

    public long getFileSize() {
        return fileSize;
    }

    public long getFileUpdateTime() {
        return fileUpdateTime;
    }
}
