/*
 * Keeps a greenDAO table of video records in step with the video files in one directory, with
 * subclasses supplying the directory and the type value that marks their records. Records are
 * built by AddVideoTask, which skips missing or already-recorded paths and uses VideoFileLoader to
 * read the duration and a damaged flag, caching results in memory under the MD5 of the path.
 * Locking and unlocking move a file between dirPath() and the lock directory, then rewrite the
 * record's type and path. fetchSqlRecordFromDir and strictlyCheckSqlRecords hand work to thread
 * pools and block on a CountDownLatch until every task counts down. DAO calls here are guarded by
 * the instance's own lockDao monitor.
 */
package cn.mellator.zt360.util.filemanager;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import cn.mellator.zt360.bean.VideoFile;
import cn.mellator.zt360.bean.VideoType;
import cn.mellator.zt360.common.DVRApplication;
import cn.mellator.zt360.common.DVRPreference;
import cn.mellator.zt360.dao.DaoSession;
import cn.mellator.zt360.dao.VideoFileDao;
import cn.mellator.zt360.util.FileUtils;
import cn.mellator.zt360.util.Utils;
import cn.mellator.zt360.util.VideoHelper;

import com.blankj.utilcode.util.CacheMemoryUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.jessehuan.light.md5.MD5;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

import app.log.GlobalLogger;

import org.greenrobot.greendao.query.QueryBuilder;

public abstract class AbstractVideoFileManager implements IVideoFileManager {

    private static final String sTag = "AbstractVideoFileManager";

    /**
     * Added to a file's name when it is locked and stripped again on unlock, e.g. a.mp4 becomes
     * lock_a.mp4.
     */
    private static final String LOCK_FILE_PREFIX = "lock_";

    public Context context;

    public DaoSession daoSession;
    public VideoFileDao videoFileDao;

    // 保证线程安全性
    private final Object lockDao = new Object();

    /**
     * The dispatcher from GlobalTrialListenerManager; strictlyCheckSqlRecords and SqlRecordChecker
     * report through it, and it forwards to whatever listeners are registered at the time of each
     * call.
     */
    private final TrialListener trialListener;

    /**
     * Directory scanned by fetchSqlRecordFromDir and the destination that unlockByPath moves files
     * into.
     */
    public abstract String dirPath();

    /**
     * Value that selects this manager's records in queries and is given to newly loaded and
     * unlocked files.
     */
    public abstract int videoType();

    /**
     * Takes the DAO session from the application instance, so that instance must already provide a
     * session before any manager is built.
     */
    public AbstractVideoFileManager(Context context) {
        this.context = context;
        this.daoSession = DVRApplication.getInstance().getDaoSession();
        this.videoFileDao = this.daoSession.getVideoFileDao();
        this.trialListener = GlobalTrialListenerManager.getInstance().getDefaultTrialListener();
    }

    /**
     * Read from preferences on every call, so a changed setting applies to the next lock.
     */
    private String getLockDir() {
        return DVRPreference.getInstance(context).getLockPath();
    }

    /**
     * Moves by renaming, replacing any existing destination and creating its parent directory
     * first; returns false for null arguments, identical files, a missing or non-regular source,
     * or a failed delete, mkdir or rename.
     */
    private boolean moveFile(File srcFile, File destFile) {
        if (srcFile == null || destFile == null) {
            return false;
        }
        if (srcFile.equals(destFile)) {
            return false;
        }
        if (srcFile.exists() && srcFile.isFile()) {
            // An existing destination is deleted first; if that delete fails the move is abandoned
            // and the source stays where it was.
            if (destFile.exists()) {
                // file repeat, delete!!!
                boolean deleted = destFile.delete();
                if (!deleted) {
                    return false;
                }
            }
            File directory = destFile.getParentFile();
            // path is not exists, make it.
            if (!com.blankj.utilcode.util.FileUtils.createOrExistsDir(directory)) {
                return false;
            }
            return srcFile.renameTo(destFile);
        }
        return false;
    }

    /**
     * cache video file info.
     * */
    private void putCache(String key, VideoFile value) {
        // Damaged results are evicted instead of stored, so a later load probes the file again
        // rather than returning the damaged entry.
        if (value.getType() == VideoType.DAMAGED) {
            CacheMemoryUtils.getInstance().remove(key);
        } else {
            CacheMemoryUtils.getInstance().put(key, value, -1);
        }
    }

    /**
     * Runs the task on the calling thread with caching on. A path that is missing or already
     * recorded still returns true; only an exception while loading or inserting, rethrown by the
     * task, gives false.
     */
    @Override
    public boolean addVideo(String path) {
        try {
            AddVideoTask task = new AddVideoTask(path);
            task.run();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public List<VideoFile> allVideoFile() {
        synchronized (lockDao) {
            QueryBuilder<VideoFile> qb = this.videoFileDao.queryBuilder();
            qb.where(VideoFileDao.Properties.Type.eq(videoType()));
            return qb.build().list();
        }
    }

    @Override
    public boolean clearSqlRecord() {
        try {
            synchronized (lockDao) {
                QueryBuilder<VideoFile> qb = this.videoFileDao.queryBuilder();
                qb.where(VideoFileDao.Properties.Type.eq(videoType()));
                List list = qb.build().list();
                if(list != null) {
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        videoFileDao.delete((VideoFile) iterator.next());
                    }
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean deleteById(Long id) {
        VideoFile videoFile;
        synchronized (lockDao) {
            QueryBuilder<VideoFile> qb = this.videoFileDao.queryBuilder();
            qb.where(VideoFileDao.Properties.Id.eq(id));
            videoFile = qb.unique();
        }
        if (videoFile != null) {
            return deleteByPath(videoFile.getPath());
        }
        return false;
    }

    @Override
    public boolean deleteByPath(String path) {
        if ((TextUtils.isEmpty(path)) || (!com.blankj.utilcode.util.FileUtils.isFileExists(path))) {
            return false;
        }
        VideoFile videoFile;
        synchronized (lockDao) {
            QueryBuilder<VideoFile> qb = this.videoFileDao.queryBuilder();
            qb.where(VideoFileDao.Properties.Path.eq(path));
            videoFile = qb.unique();
        }
        if ((videoFile != null) && (videoFile.getType() == VideoType.LOCK)) {
            // you should unlock file first then delete
            GlobalLogger.INSTANCE.warn(sTag, "Locked video files cannot be deleted!!!");
            return false;
        }

        if(videoFile != null)
            this.videoFileDao.delete(videoFile);
        com.blankj.utilcode.util.FileUtils.delete(path);
        return true;
    }

    @Override
    public boolean fetchSqlRecordFromDir() {
        String dirPath = dirPath();
        if (!com.blankj.utilcode.util.FileUtils.isFileExists(dirPath)) {
            GlobalLogger.INSTANCE.info(sTag, "the folder(" + dirPath + ") does not exist.");
            return false;
        }
        File dir = com.blankj.utilcode.util.FileUtils.getFileByPath(dirPath);
        // Non-recursive listing, so only files directly inside the directory are added.
        List<File> files = com.blankj.utilcode.util.FileUtils.listFilesInDir(dir, false);
        // descending by path
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File o1, File o2) {
                // Negating File.compareTo gives reverse path order, e.g. b.mp4 before a.mp4.
                return 0 - o1.compareTo(o2);
            }
        });
        if (files.isEmpty()) {
            return false;
        } else {
            // add video file
            int len = files.size();
            // One count per file; AddVideoTask counts down in its finally block, so a task that
            // returns early or throws still releases the await below.
            CountDownLatch countDownLatch = new CountDownLatch(len);
            ExecutorService executor = ThreadUtils.getCpuPool();
            for (int i = 0; i < len; i++) {
                File videoFile = files.get(i);
                String videoPath = videoFile.getAbsolutePath();
                // Only the first two files in sorted order are loaded with noCache; e.g. for c, b,
                // a the loaded entries for c and b are not put in the memory cache while a's is.
                AddVideoTask task = new AddVideoTask(countDownLatch, videoPath, i < 2);
                executor.submit(task);
            }
            try {
                countDownLatch.await();
                return true;
            } catch (InterruptedException e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    @Override
    public VideoFile getVideoFileById(Long videoFileId) {
        synchronized (lockDao) {
            QueryBuilder<VideoFile> qb = this.videoFileDao.queryBuilder();
            qb.where(VideoFileDao.Properties.Id.eq(videoFileId));
            return qb.unique();
        }
    }

    @Override
    public VideoFile getVideoFileByPath(String videoFilePath) {
        synchronized (lockDao) {
            QueryBuilder<VideoFile> qb = this.videoFileDao.queryBuilder();
            qb.where(VideoFileDao.Properties.Path.eq(videoFilePath));
            return qb.unique();
        }
    }

    @Override
    public boolean lockById(Long videoFileId) {
        VideoFile videoFile;
        synchronized (lockDao) {
            QueryBuilder<VideoFile> qb = videoFileDao.queryBuilder();
            qb.where(VideoFileDao.Properties.Id.eq(videoFileId));
            videoFile = qb.build().unique();
        }
        if (videoFile != null) {
            return lockByPath(videoFile.getPath());
        }
        return false;
    }

    @Override
    public boolean lockByPath(String videoFilePath) {
        if ((TextUtils.isEmpty(videoFilePath)) || (!com.blankj.utilcode.util.FileUtils.isFileExists(videoFilePath))) {
            return false;
        }
        File file = new File(videoFilePath);
        File lockFile = new File(getLockDir(), LOCK_FILE_PREFIX + file.getName());

        VideoFile videoFile = getVideoFileByPath(videoFilePath);
        if (videoFile == null) {
            return false;
        }
        boolean isSuccess = moveFile(file, lockFile);
        if (isSuccess) {
            videoFile.setType(VideoType.LOCK);
            videoFile.setPath(lockFile.getAbsolutePath());
            synchronized (lockDao) {
                videoFileDao.update(videoFile);
            }
        }
        return isSuccess;
    }

    /**
     * Probes every record of this type again on the I/O pool and blocks until all checks finish.
     * The listener gets the start call even for an empty list, and the end call carries the number
     * of records written and the elapsed uptime in milliseconds.
     */
    public void strictlyCheckSqlRecords() throws InterruptedException {
        long begin = SystemClock.uptimeMillis();
        List<VideoFile> list;
        synchronized (lockDao) {
            QueryBuilder<VideoFile> qb = videoFileDao.queryBuilder();
            qb.where(VideoFileDao.Properties.Type.eq(videoType()));
            list = qb.list();
        }
        // Shared by all checkers and incremented under lockDao each time one writes a record.
        final AtomicInteger update = new AtomicInteger(0);
        // notify listener start check video file in sql record
        trialListener.onStartCheckingSql(this.getClass().getSimpleName(), list);
        if (list != null && (list.size() != 0)) {
            int len = list.size();
            CountDownLatch countDownLatch = new CountDownLatch(len);
            ExecutorService executor = ThreadUtils.getIoPool();
            for (int i = 0; i < len; i++) {
                VideoFile videoFile = list.get(i);
                SqlRecordChecker checker = new SqlRecordChecker(countDownLatch, videoFile, update);
                executor.submit(checker);
            }
            // block then, wait all task is complete.
            countDownLatch.await();
        }
        long end = SystemClock.uptimeMillis();
        // notify listener, all task is completed.
        this.trialListener.onEndChecked(this.getClass().getSimpleName(), update.get(), end - begin);
    }

    @Override
    public boolean unlockById(Long videoFileId) {
        VideoFile videoFile;
        synchronized (lockDao) {
            QueryBuilder<VideoFile> qb = videoFileDao.queryBuilder();
            qb.where(VideoFileDao.Properties.Id.eq(videoFileId));
            videoFile = qb.build().unique();
        }
        if (videoFile != null) {
            return unlockByPath(videoFile.getPath());
        }
        return false;
    }

    @Override
    public boolean unlockByPath(String videoFilePath) {
        if ((TextUtils.isEmpty(videoFilePath)) || (!com.blankj.utilcode.util.FileUtils.isFileExists(videoFilePath))) {
            return false;
        }
        File srcFile = new File(videoFilePath);
        File destFile = new File(dirPath(), srcFile.getName().replace(LOCK_FILE_PREFIX, ""));

        VideoFile videoFile = getVideoFileByPath(srcFile.getAbsolutePath());
        if (videoFile == null) {
            return false;
        }
        boolean isSuccess = moveFile(srcFile, destFile);
        if (isSuccess) {
            videoFile.setType(videoType());
            videoFile.setPath(destFile.getAbsolutePath());
            synchronized (lockDao) {
                daoSession.update(videoFile);
            }
        }
        return isSuccess;
    }


    // =============================================================
    //                        自定义 Runnable
    //                        ---------------
    // =============================================================

    /**
     * video file loader.
     * */
    public class VideoFileLoader {

        public final String path;
        public final boolean noCache;  /* whether to cache or not? */

        /**
         * @param path the path of video file.
         * @param noCache if true, the loaded info is not cached.
         *
         * */
        public VideoFileLoader(String path, boolean noCache) {
            this.path = path;
            this.noCache = noCache;
        }

        /**
         * Returns a cached non-damaged entry keyed by the MD5 of the path if one exists. Otherwise
         * it builds a new VideoFile with path, name and simple name, adding the duration and this
         * manager's type when the probe succeeds without damage, else marking it DAMAGED; the
         * result is cached unless noCache is set.
         */
        public VideoFile loadVideoFile() {
            String key = MD5.getMD5(path);
            Object hitCache = CacheMemoryUtils.getInstance().get(key);
            // A damaged cached entry is dropped and the file is probed again below.
            if (hitCache != null && (hitCache instanceof VideoFile)) {
                VideoFile hitVideo = (VideoFile) hitCache;
                if (hitVideo.getType() != VideoType.DAMAGED) {
                    GlobalLogger.INSTANCE.info(sTag, "hit cache=" + hitVideo);
                    return hitVideo;
                } else {
                    // damaged video, remove from cache
                    CacheMemoryUtils.getInstance().remove(key);
                    GlobalLogger.INSTANCE.info(sTag, "remove cache=" + hitVideo);
                }
            }
            File file = new File(path);
            String name = file.getName();
            VideoFile videoFile = new VideoFile();
            videoFile.setPath(path);
            videoFile.setName(name);
            videoFile.setSimpleName(FileUtils.getName(name));
            VideoHelper.VideoInfo videoInfo = VideoHelper.getInstance().getVideoInfo(path, true);
            if (videoInfo.isSuccess() && (!videoInfo.isDamage())) {
                videoFile.setDuration(videoInfo.getDuration());
                // The duration string must parse as an integer, or Integer.valueOf throws.
                videoFile.setDurationStr(Utils.second2date(Integer.valueOf(videoInfo.getDuration())));
                videoFile.setType(videoType());
            } else { /* damaged video */
                videoFile.setType(VideoType.DAMAGED);
            }
            GlobalLogger.INSTANCE.info(sTag, "create video file=" + videoFile + ", noCache=" + noCache);
            if (!noCache) {
                putCache(key, videoFile);
            }
            return videoFile;
        }
    }

    /**
     * video info checker.
     * */
    public class SqlRecordChecker implements Runnable {

        public final CountDownLatch latch;
        public final VideoFile file;
        public final AtomicInteger updatedCount;

        public SqlRecordChecker(CountDownLatch latch, VideoFile file, AtomicInteger updatedCount) {
            this.latch = latch;
            this.file = file;
            this.updatedCount = updatedCount;
        }

        @Override
        public void run() {
            try {
                String path = file.getPath();
                if (!com.blankj.utilcode.util.FileUtils.isFileExists(path)) {  /* 文件已不存在 */
                    file.setType(VideoType.DAMAGED);
                    GlobalLogger.INSTANCE.info(sTag, "file(" + path + ") not exits, mask as damaged." + file);
                    synchronized (lockDao) {
                        videoFileDao.update(file);
                        updatedCount.incrementAndGet();
                    }
                    String key = MD5.getMD5(path);
                    // remove cache.
                    CacheMemoryUtils.getInstance().remove(key);
                    trialListener.onFileNoExist(path);
                    return;
                }
                VideoHelper.VideoInfo videoInfo = VideoHelper.getInstance().getVideoInfo(path, false);
                // Copy taken before the changes below, so the listener and log can show the old
                // and new values side by side.
                VideoFile clone = (VideoFile) file.clone();
                if (videoInfo.isSuccess() && (!videoInfo.isDamage())) {
                    file.setDuration(videoInfo.getDuration());
                    file.setDurationStr(Utils.second2date(Integer.valueOf(videoInfo.getDuration())));
                }  else {
                    file.setType(VideoType.DAMAGED);
                }
                String newDuration = videoInfo.getDuration();
                String oldDuration = clone.getDuration();
                // Empty durations count as 0; e.g. stored 30 and probed 33 give 3, so the record
                // is written, while 30 and 32 give 2 and nothing is written.
                int diff = Math.abs(
                        (TextUtils.isEmpty(newDuration) ? 0 : Integer.parseInt(newDuration)) -
                                (TextUtils.isEmpty(oldDuration) ? 0 : Integer.parseInt(oldDuration))
                );
                if (diff > 2) {/* 2s diff */
                    synchronized (lockDao) {
                        videoFileDao.update(file);
                        updatedCount.incrementAndGet();
                    }
                    String key = MD5.getMD5(path);
                    // renew cache.
                    putCache(key, file);
                    trialListener.onVideoInfoModify(clone, file);
                    GlobalLogger.INSTANCE.info(sTag, "update sql record=" + file + ", origin=" + clone);
                } else {
                    GlobalLogger.INSTANCE.info(sTag, "same as sql record=" + file + ", origin=" + clone);
                }
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            } finally {
                // Runs after the early return for a missing file too, so the waiting caller is
                // always released.
                this.latch.countDown();
            }
        }
    }

    /**
     * Adds one record for a path unless the file is missing or a record with the same path exists.
     * Used on the calling thread by addVideo without a latch, and on the CPU pool by
     * fetchSqlRecordFromDir with one.
     */
    public class AddVideoTask implements Runnable {

        public final CountDownLatch latch;
        public final String path;
        public final boolean noCache;  /* whether to cache or not? */

        public AddVideoTask(String path) {
            this.latch = null;
            this.path = path;
            this.noCache = false;
        }

        public AddVideoTask(CountDownLatch latch, String path, boolean noCache) {
            this.latch = latch;
            this.path = path;
            this.noCache = noCache;
        }

        /**
         * Null check needed because the single-argument constructor leaves the latch unset.
         */
        public final void releaseLatch() {
            if (latch != null) {
                latch.countDown();
            }
        }

        @Override
        public void run() {
            try {
                if (!com.blankj.utilcode.util.FileUtils.isFileExists(path)) {
                    GlobalLogger.INSTANCE.warn(sTag, String.format("added video to the databases, but the file(%s) does not exist.", path));
                    return;
                }
                long count;
                synchronized (lockDao) {
                    QueryBuilder<VideoFile> qb = videoFileDao.queryBuilder();
                    qb.where(VideoFileDao.Properties.Path.eq(path));
                    count = qb.buildCount().count();
                }
                if (count > 0) {
                    GlobalLogger.INSTANCE.info(sTag, "do not add video files(" + path + ") repeatedly(count=" + count + ")");
                    return;
                }
                VideoFile videoFile = new VideoFileLoader(path, noCache).loadVideoFile();
                synchronized (lockDao) {
                    videoFileDao.insertInTx(videoFile);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Rethrowing lets addVideo turn the failure into false; under the executor the
                // exception is held in the Future instead.
                throw new RuntimeException(e);
            } finally {
                // make sure notify the executor release this occupied resources.
                releaseLatch();
            }
        }
    }
}
