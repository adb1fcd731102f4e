package com.rallerel.utils;

import android.content.Context;

import java.io.File;

/**
 * The app's image cache directory and new file paths in it.
 */
public class FileUtils {

    private static String cachePath;

    public static void initFileCachePath(Context context) {
        File dir = new File(context.getExternalCacheDir(), "image");
        dir.mkdirs();
        cachePath = dir.getAbsolutePath();
    }

    /**
     * A new jpg path in the cache directory; initFileCachePath must have run.
     */
    public static String getRandomImagePath() {
        return cachePath + File.separator + System.currentTimeMillis() + ".jpg";
    }
}
