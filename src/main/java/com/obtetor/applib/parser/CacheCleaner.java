package com.obtetor.applib.parser;

import android.content.Context;

import com.obtetor.chatui.utils.CommonUtils;

import java.io.File;

/**
 * Cache clean-up for the web and preview screens and for logout, and the network check the
 * search screen makes before it asks the server.
 */
public class CacheCleaner {

    public static boolean isNetworkAvailable(Context context) {
        return CommonUtils.isNetworkAvailable(context);
    }

    /**
     * Deletes, under dir and its folders, every file last changed before the given time. Returns
     * how many files were deleted.
     */
    public static int clearCacheFolder(File dir, long before) {
        int deleted = 0;
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return 0;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleted += clearCacheFolder(file, before);
            }
            if (file.lastModified() < before && file.delete()) {
                deleted++;
            }
        }
        return deleted;
    }

    public static int clearCache(File dir, long before) {
        return clearCacheFolder(dir, before);
    }

    public static int clearExpired(File dir, long before) {
        return clearCacheFolder(dir, before);
    }

    /**
     * Empties the app's cache folders. Returns false when there was nothing to delete.
     */
    public static boolean clean(Context context) {
        long now = System.currentTimeMillis() + 1;
        int deleted = clearCacheFolder(context.getCacheDir(), now);
        deleted += clearCacheFolder(context.getExternalCacheDir(), now);
        return deleted > 0;
    }

    public static void clearCache(Context context) {
        clean(context);
    }

    public static void clearAppCache(Context context) {
        clean(context);
    }
}
