/*
 * Sums and clears the internal and external cache directories; both walks recurse through
 * subfolders, and null or missing directories count as zero or are skipped.
 */
package com.bridelin.parent.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 应用缓存（内部与外部缓存目录）的大小统计与清理。
 */
public class CacheCleanUtil {

    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir can return null when external storage is unavailable; folderSize
        // counts that as 0.
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null on an I/O error, which then adds nothing to the total.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children are emptied first because File.delete fails on a non-empty directory; the
            // cache roots themselves are kept.
            deleteContents(child);
            child.delete();
        }
    }

    /**
     * 如 0K、12.50K、3.20M。
     */
    static String formatSize(long size) {
        // Example: 12800 bytes gives 12.5, printed 12.50K; anything under 1024 bytes shows 0K.
        double kb = size / 1024.0;
        if (kb < 1) {
            return "0K";
        }
        if (kb < 1024) {
            // Locale.US keeps a dot as the decimal separator whatever the device language.
            return String.format(Locale.US, "%.2fK", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fM", mb);
        }
        return String.format(Locale.US, "%.2fG", mb / 1024);
    }
}
