/*
 * Reports and clears the app's internal and external cache directories. getTotalCacheSize sums
 * file lengths recursively under both and formats the total in 1024-based units; clearAllCache
 * deletes everything inside both but keeps the two directories. A null directory, as
 * getExternalCacheDir can return, counts as zero bytes and is skipped.
 */
package com.rallerel.utils;

import android.content.Context;

import java.io.File;

/**
 * Size and clearing of the app's cache directories (internal and external).
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        long size = 0;
        File[] files = file == null ? null : file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += f.isDirectory() ? getFolderSize(f) : f.length();
            }
        }
        return size;
    }

    /**
     * Deletes the directory's contents and keeps the directory.
     */
    private static void deleteDir(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File f : files) {
                deleteDir(f);
                // Children are emptied first because File.delete fails on a directory that is not
                // empty.
                f.delete();
            }
        }
    }

    /**
     * e.g. 0K, 512.00KB, 1.50MB.
     */
    private static String getFormatSize(long size) {
        // Each unit step divides by 1024: 1572864 bytes is 1536 KB, so mb is 1.5 and the result is
        // "1.50MB"; anything under 1024 bytes gives "0K".
        double kb = size / 1024.0;
        if (kb < 1) {
            return "0K";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            return String.format("%.2fKB", kb);
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return String.format("%.2fMB", mb);
        }
        return String.format("%.2fGB", gb);
    }
}
