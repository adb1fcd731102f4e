/*
 * Keeps a single process-wide LruCache of bitmaps by string key, measured in bytes.
 */
package com.rallerel.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * 聊天图片缩略图的内存缓存，最多占用八分之一的可用内存
 */
public class EaseImageCache {

    private static EaseImageCache instance;
    private final LruCache<String, Bitmap> cache;

    private EaseImageCache() {
        // For a 256 MB heap limit the budget is 32 MB.
        int maxSize = (int) (Runtime.getRuntime().maxMemory() / 8);
        cache = new LruCache<String, Bitmap>(maxSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Counts each entry by its bitmap's bytes so entries are measured in the same unit
                // as maxSize; without this every entry would count as 1.
                return bitmap.getByteCount();
            }
        };
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized EaseImageCache getInstance() {
        if (instance == null) {
            instance = new EaseImageCache();
        }
        return instance;
    }

    public Bitmap get(String key) {
        return cache.get(key);
    }

    public Bitmap put(String key, Bitmap bitmap) {
        // Returns the bitmap that was stored under key before, or null.
        return cache.put(key, bitmap);
    }
}
