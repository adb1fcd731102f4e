// Stand-in for PictureSelector fork (not served): only the members this app calls.
package com.luck.picture.lib.config;

/**
 * Stand-in for the PictureSelector fork (not served): the media kinds a picker shows, and the kind of a mime type.
 */
public final class PictureMimeType {

    public static final int TYPE_ALL = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;

    public static int ofAll() {
        return TYPE_ALL;
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }

    public static int ofVideo() {
        return TYPE_VIDEO;
    }

    /** 2 for a video mime type ("video/mp4"), 1 for anything else, including none. */
    public static int isPictureType(String mimeType) {
        return mimeType != null && mimeType.startsWith("video") ? TYPE_VIDEO : TYPE_IMAGE;
    }
}
