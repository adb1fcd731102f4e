/** Stand-in for the Hyphenate IM SDK 3.x (served, but it loads native libraries and cannot run on the JVM): only the members this app calls. */
package com.hyphenate.chat;

/**
 * Client options. Only the thumbnail option is read back; with no server there are no group
 * invitations and attachments are never transferred, so those two settings change nothing.
 */
public class EMOptions {
    private boolean autoDownloadThumbnail = true;

    public void setAcceptInvitationAlways(boolean value) {
    }

    public void setAutoTransferMessageAttachments(boolean transfer) {
    }

    public void setAutoDownloadThumbnail(boolean autoDownload) {
        autoDownloadThumbnail = autoDownload;
    }

    public boolean getAutodownloadThumbnail() {
        return autoDownloadThumbnail;
    }
}
