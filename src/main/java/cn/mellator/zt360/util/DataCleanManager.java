package cn.mellator.zt360.util;

import android.content.Context;

import java.io.File;

/**
 * Clears what the app keeps on the device: caches (internal and external), databases, shared
 * preferences and private files. The folders themselves stay; only their content goes.
 */
public final class DataCleanManager {

    private DataCleanManager() {
    }

    /**
     * Deletes the app's caches, databases, shared preferences and files. A null context does
     * nothing.
     */
    public static void cleanApplicationData(Context context) {
        if (context == null) {
            return;
        }
        deleteContent(context.getCacheDir());
        deleteContent(context.getExternalCacheDir());
        deleteContent(context.getFilesDir());
        File dataDir = context.getFilesDir() == null ? null : context.getFilesDir().getParentFile();
        if (dataDir != null) {
            deleteContent(new File(dataDir, "databases"));
            deleteContent(new File(dataDir, "shared_prefs"));
        }
    }

    /** Deletes everything inside dir, keeping dir itself. */
    private static void deleteContent(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteRecursively(child);
        }
    }

    private static void deleteRecursively(File file) {
        if (file.isDirectory()) {
            deleteContent(file);
        }
        file.delete();
    }
}
