/*
 * Walks the internal and external cache folders recursively. It sums file lengths for the size
 * text and deletes children bottom-up to clear them.
 */
package com.zenletro.ddf.pian.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * The size of the app's cache folders, and their clearing.
 */
public class CacheManager {

    public static String getTotalCacheSize(Context context) {
        long size = size(context.getCacheDir()) + size(context.getExternalCacheDir());
        // Units step by 1024: 900 gives "900B", 1536 gives "1.50K" and 3,145,728 gives "3.00M".
        // Locale.US keeps a dot as the decimal mark.
        if (size < 1024) return size + "B";
        if (size < 1024 * 1024) return String.format(Locale.US, "%.2fK", size / 1024f);
        return String.format(Locale.US, "%.2fM", size / 1024f / 1024f);
    }

    public static void clearAllCache(Context context) {
        delete(context.getCacheDir());
        delete(context.getExternalCacheDir());
    }

    private static long size(File file) {
        // The external cache folder can be null when storage is unavailable, which counts as 0.
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) for (File child : children) size += size(child);
        return size;
    }

    /** Empties the folder, keeping the folder itself. */
    private static void delete(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            // A folder's contents go first because File.delete fails on a non-empty folder.
            delete(child);
            child.delete();
        }
    }
}
