/** Stand-in for the Hyphenate IM SDK 3.x (served, but it loads native libraries and cannot run on the JVM): only the members this app calls. */
package com.hyphenate.chat;

import java.io.File;

/**
 * A body backed by a file on this device. There is no file server: a sent file's remote URL is
 * its local path, and "downloading" checks that the local file is still there.
 */
public abstract class EMFileMessageBody extends EMMessageBody {

    public enum EMDownloadStatus {
        DOWNLOADING, SUCCESSED, FAILED, PENDING
    }

    final String localUrl;
    String remoteUrl;
    EMDownloadStatus downloadStatus = EMDownloadStatus.SUCCESSED;

    EMFileMessageBody(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public String getFileName() {
        return new File(localUrl).getName();
    }

    public EMDownloadStatus downloadStatus() {
        return downloadStatus;
    }
}
