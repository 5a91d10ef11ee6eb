/*
 * Measures and empties the app's internal and external cache folders, plus any extra folders the
 * caller names. Both public methods walk the folders through the private recursive helpers, which
 * treat a null or missing folder as empty.
 */
package com.mivolix.carpool.rentcar.utils;

import android.content.Context;

import java.io.File;

/**
 * 应用缓存的大小与清除：内部缓存、外部缓存和传入的目录
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = size(context.getCacheDir()) + size(context.getExternalCacheDir());
        // Below 1 MiB the size is in whole kilobytes, truncated, so 524,800 bytes gives "512KB".
        // From 1 MiB up it is in megabytes to two places, so 3,145,728 bytes gives "3.00MB".
        return size < 1024 * 1024 ? size / 1024 + "KB" : String.format("%.2fMB", size / 1024.0 / 1024.0);
    }

    public static void cleanApplicationData(Context context, String... dirs) {
        delete(context.getCacheDir());
        delete(context.getExternalCacheDir());
        for (String dir : dirs) {
            if (dir != null) {
                delete(new File(dir));
            }
        }
    }

    private static long size(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        long size = file.length();
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += size(child);
            }
        }
        return size;
    }

    /** Deletes what the folder holds, keeping the folder itself. */
    private static void delete(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
                // The recursive call empties a subfolder first, so it is already empty when it is
                // deleted here.
                child.delete();
            }
        }
    }
}
