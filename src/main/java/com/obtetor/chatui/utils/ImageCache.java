package com.obtetor.chatui.utils;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * Decoded chat images by local path, within an eighth of the heap.
 */
public class ImageCache {

    private static ImageCache instance;
    private final LruCache<String, Bitmap> cache;

    private ImageCache() {
        cache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return bitmap.getByteCount();
            }
        };
    }

    public static synchronized ImageCache getInstance() {
        if (instance == null) {
            instance = new ImageCache();
        }
        return instance;
    }

    public Bitmap putBitmap(String key, Bitmap bitmap) {
        return cache.put(key, bitmap);
    }
}
