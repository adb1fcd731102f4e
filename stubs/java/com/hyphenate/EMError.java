/** Stand-in for the Hyphenate IM SDK 3.x (served, but it loads native libraries and cannot run on the JVM): only the members this app calls. */
package com.hyphenate;

/**
 * Error codes passed to EMCallBack.onError and EMConnectionListener.onDisconnected.
 */
public class EMError {
    /** Sending needs a logged-in user (ChatActivity treats it as an expired login). */
    public static final int USER_NOT_LOGIN = 201;
    public static final int USER_LOGIN_ANOTHER_DEVICE = 206;
    public static final int USER_REMOVED = 207;
    /** A message's file is gone (ShowFileActivity shows it as expired). */
    public static final int FILE_NOT_FOUND = 400;
    public static final int FILE_INVALID = 401;
    /** Attachments are limited to 10 MB (ChatActivity shows "需小于10M"). */
    public static final int FILE_TOO_LARGE = 405;
}
