/*
 * Reports and clears the internal and external cache folders by walking them recursively: the size
 * is the sum of file lengths, and clearing deletes everything inside each folder but keeps the
 * folders.
 */
package com.dralabex.baselibrary.utils;

import android.content.Context;
import android.text.format.Formatter;

import java.io.File;

/** Size and clearing of the app's internal and external cache folders. */
public class DataCleanManagerUtils {

    /** e.g. "1.2 MB". */
    public static String getTotalCacheSize(Context context) {
        // A missing external cache dir counts as 0 bytes.
        return Formatter.formatFileSize(context, sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir()));
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        if (file == null) {
            return 0;
        }
        File[] children = file.listFiles();
        // listFiles gives null for a plain file, which ends the recursion with its length.
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteContents(child);
            // Children are emptied first because File.delete cannot remove a non-empty directory.
            child.delete();
        }
    }
}
