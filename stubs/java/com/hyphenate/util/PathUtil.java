/** Stand-in for the Hyphenate IM SDK 3.x (served, but it loads native libraries and cannot run on the JVM): only the members this app calls. */
package com.hyphenate.util;

import android.content.Context;

import java.io.File;

/**
 * Folders for chat files under the app's files dir; set up by EMClient.init.
 */
public class PathUtil {
    private static final PathUtil INSTANCE = new PathUtil();
    private File imagePath;
    private File voicePath;

    public static PathUtil getInstance() {
        return INSTANCE;
    }

    public void initDirs(Context context) {
        imagePath = new File(context.getFilesDir(), "chat/image");
        voicePath = new File(context.getFilesDir(), "chat/voice");
        imagePath.mkdirs();
        voicePath.mkdirs();
    }

    public File getImagePath() {
        return imagePath;
    }

    public File getVoicePath() {
        return voicePath;
    }
}
