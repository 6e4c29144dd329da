/*
 * Two helpers. One picks and creates a cache folder, preferring external storage when it is
 * mounted. The other deletes a file tree depth first.
 */
package com.zaltevan.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Cache folders and file deletion.
 */
public class FileUtil {
    /**
     * The app's external cache folder when storage is mounted, else its internal one, joined with
     * uniqueName. The cache folder itself exists.
     */
    public static String getDiskCacheDir(Context context, String uniqueName) {
        File cache = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cache = context.getExternalCacheDir();
        }
        // getExternalCacheDir can return null even when storage is mounted, so the internal folder
        // is the fallback in both cases.
        if (cache == null) {
            cache = context.getCacheDir();
        }
        // Only the cache folder is created; the last part of the returned path, uniqueName, is
        // not.
        cache.mkdirs();
        return cache.getPath() + "/" + uniqueName;
    }

    /** Deletes a file or a folder with all it holds; a missing file is no error. */
    public static void delete(File file) {
        // listFiles is null for a plain or missing file, which ends the recursion there; children
        // are deleted first because a folder must be empty before it can be deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
