/*
 * Locks, unlocks and deletes single video files on disk. Lock and unlock move a file between the
 * front and lock subdirectories of a base directory by renaming it and swapping its name prefix.
 * Delete removes an unlocked file. Each method returns its Boolean result directly instead of
 * suspending, logs the outcome, and reports a failed rename or delete as false rather than
 * throwing.
 */
package cn.mellator.zt360.ui.activity.file;

import com.blankj.utilcode.util.FileUtils;

import kotlin.coroutines.Continuation;

import java.io.File;

import app.log.GlobalLogger;

public final class FMOperator implements IFMOperator {
    private final String dir;
    private final String tag;

    @Override
    public Object lock(FMData data, Continuation<? super Boolean> continuation) {

        // A file that is already locked counts as success and the disk is not touched.
        if (data.getType() == FMType.LOCK) {
            return Boolean.TRUE;
        }

        File unlockFile = new File(data.getPath());
        String baseDir = this.dir;
        String parent = FMType.LOCK.getPath();
        File lockDir = new File(baseDir, parent);
        String from = unlockFile.getName();
        String to = FMType.LOCK.getPrefix();
        // E.g. a NORMAL file front/f_clip.mp4 becomes lock/l_clip.mp4; replace swaps every
        // occurrence of the prefix, not only the leading one.
        String fileName = from.replace(data.getType().getPrefix(), to);
        File lockFile = new File(lockDir, fileName);
        // The lock directory is created first, because renameTo fails when the target's parent
        // directory is missing.
        FileUtils.createOrExistsDir(lockFile.getParentFile());
        boolean ret = unlockFile.renameTo(lockFile);
        GlobalLogger.INSTANCE.info(this.tag, "lock unlockFile=" + unlockFile + ", lockFile=" + lockFile + ", ret=" + ret, new Object[0]);
        return ret;

    }

    @Override
    public Object unlock(FMData data, Continuation<? super Boolean> continuation) {

        if (data.getType() != FMType.LOCK) {
            return Boolean.TRUE;
        }

        File lockFile = new File(data.getPath());
        String baseDir = this.dir;
        String parent = FMType.NORMAL.getPath();
        File unlockDir = new File(baseDir, parent);
        String from = lockFile.getName();
        String to = FMType.NORMAL.getPrefix();
        // E.g. lock/l_clip.mp4 becomes front/f_clip.mp4.
        String fileName = from.replace(data.getType().getPrefix(), to);
        File unlockFile = new File(unlockDir, fileName);
        boolean ret = lockFile.renameTo(unlockFile);
        GlobalLogger.INSTANCE.info(this.tag, "unlock lockFile=" + lockFile + ", unlockFile=" + unlockFile + ", ret=" + ret, new Object[0]);
        return ret;

    }

    @Override
    public Object delete(FMData data, Continuation<? super Boolean> continuation) {

        // A locked file is left in place and the call reports success.
        if (data.getType() == FMType.LOCK) {
            return Boolean.TRUE;
        }

        File unlockFile = new File(data.getPath());
        boolean ret = unlockFile.delete();
        GlobalLogger.INSTANCE.info(this.tag, "delete unlockFile=" + unlockFile + ", ret=" + ret, new Object[0]);
        return ret;
    }

    public FMOperator(String dir) {
        super();
        this.dir = dir;
        this.tag = "FMOperator";
    }
}
