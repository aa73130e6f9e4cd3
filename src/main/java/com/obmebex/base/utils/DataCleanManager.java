/*
 * Walks the context's internal and external cache directories recursively, either summing file
 * lengths into a size label or deleting everything beneath them while keeping the two root
 * folders. A null or missing directory counts as zero and is skipped, so a missing external cache
 * is handled.
 */
package com.obmebex.base.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's internal and external cache folders.
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    /**
     * A file counts its length and a directory the sum of its children; a null listFiles result,
     * as for an unreadable directory, adds nothing.
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            // Subfolders are emptied first because File.delete fails on a non-empty directory;
            // failed deletes are not reported.
            child.delete();
        }
    }

    /**
     * Bytes as text in the largest fitting unit: "0K", "12.5KB", "3.21MB", "1.02GB".
     */
    private static String getFormatSize(long size) {
        // Units step by 1024; e.g. 1536 bytes gives 1.5, so "1.5KB", while anything under 1024
        // bytes shows "0K".
        double kiloByte = size / 1024d;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return format(kiloByte) + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return format(megaByte) + "MB";
        }
        return format(gigaByte) + "GB";
    }

    private static String format(double value) {
        // Rounds half up to two places and drops trailing zeros, e.g. 3.205 to "3.21" and 2.50 to
        // "2.5"; going through Double.toString keeps the binary fraction from skewing the
        // rounding.
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }
}
