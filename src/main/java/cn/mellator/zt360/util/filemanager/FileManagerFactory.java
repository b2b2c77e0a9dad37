/*
 * Builds the concrete manager for a requested class and offers one-call shortcuts, each of which
 * constructs a fresh manager. restore clears this type's records and rebuilds them from the
 * directory, and trialSqlRecord runs the blocking record check.
 */
package cn.mellator.zt360.util.filemanager;

import android.content.Context;

public class FileManagerFactory {

    private FileManagerFactory() {}

    public static boolean addVideo(
            Class<? extends AbstractVideoFileManager> klass,
            Context context, String videoFilePath) {
        return create(klass, context).addVideo(videoFilePath);
    }

    public static AbstractVideoFileManager create(
            Class<? extends AbstractVideoFileManager> klass,
            Context context) {
        AbstractVideoFileManager videoFileManager;
        if (FrontVideoFileManager.class.equals(klass)) {
            videoFileManager = new FrontVideoFileManager(context);
        } else if (LockVideoFileManager.class.equals(klass)) {
            videoFileManager = new LockVideoFileManager(context);
        } else {
            // Only the Front and Lock managers are known; any other class, including null, is
            // rejected here.
            throw new IllegalArgumentException("please add factory code.");
        }
        return videoFileManager;
    }

    public static void restore(
            Class<? extends AbstractVideoFileManager> klass,
            Context context) {
        AbstractVideoFileManager fileManager = create(klass, context);
        // Clearing comes first so the scan adds every file again; AddVideoTask would otherwise
        // skip paths that are already recorded.
        fileManager.clearSqlRecord();
        fileManager.fetchSqlRecordFromDir();
    }

    public static void trialSqlRecord(
            Class<? extends AbstractVideoFileManager> klass,
            Context context) throws InterruptedException {
        AbstractVideoFileManager fileManager = create(klass, context);
        fileManager.strictlyCheckSqlRecords();
    }
}
