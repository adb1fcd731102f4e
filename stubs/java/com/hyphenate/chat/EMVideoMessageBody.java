/** Stand-in for the Hyphenate IM SDK 3.x (served, but it loads native libraries and cannot run on the JVM): only the members this app calls. */
package com.hyphenate.chat;

import android.graphics.BitmapFactory;

/**
 * A video with a preview image; the image's size is read from the file when the body is made.
 */
public class EMVideoMessageBody extends EMFileMessageBody {
    private final String localThumb;
    private final int duration;
    private final int thumbnailWidth;
    private final int thumbnailHeight;
    EMDownloadStatus thumbnailDownloadStatus = EMDownloadStatus.SUCCESSED;

    EMVideoMessageBody(String localUrl, String localThumb, int duration) {
        super(localUrl);
        this.localThumb = localThumb;
        this.duration = duration;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(localThumb, options);
        thumbnailWidth = Math.max(options.outWidth, 0);
        thumbnailHeight = Math.max(options.outHeight, 0);
    }

    public String getLocalThumb() {
        return localThumb;
    }

    /**
     * The length as given when the message was made (ChatUtils passes milliseconds).
     */
    public int getDuration() {
        return duration;
    }

    public int getThumbnailWidth() {
        return thumbnailWidth;
    }

    public int getThumbnailHeight() {
        return thumbnailHeight;
    }

    public EMDownloadStatus thumbnailDownloadStatus() {
        return thumbnailDownloadStatus;
    }
}
