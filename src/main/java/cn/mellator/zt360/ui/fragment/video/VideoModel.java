/*
 * Static helpers that turn lists of CusVideoFile wrappers into plain paths or VideoFile lists,
 * filter them by stored type number, open a path in VideoPlayerActivity, and post the select-all
 * state on the app bus. Each list helper walks its input in order and builds a new list without
 * editing the input; a null input list throws NullPointerException from forEach. isAllLockFiles is
 * the one method here that reads the database, through the application's DAO session.
 */
package cn.mellator.zt360.ui.fragment.video;

import android.content.Context;
import android.content.Intent;

import cn.mellator.zt360.bean.VideoType;
import cn.mellator.zt360.bean.CusVideoFile;
import cn.mellator.zt360.bean.VideoFile;
import cn.mellator.zt360.common.DVRApplication;
import cn.mellator.zt360.dao.VideoFileDao;
import cn.mellator.zt360.ui.activity.VideoPlayerActivity;
import cn.mellator.zt360.util.Constant;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class VideoModel {
    /**
     * One path per wrapper, in input order, with duplicates kept.
     */
    public static List<String> getPaths(List<CusVideoFile> cusVideoFiles) {
        List<String> paths = new ArrayList<>();
        cusVideoFiles.forEach(cusVideoFile -> addPath(paths, cusVideoFile));
        return paths;
    }

    public static List<VideoFile> convert(List<CusVideoFile> cusVideoFiles) {
        List<VideoFile> videoFiles = new ArrayList<>();
        cusVideoFiles.forEach(cusVideoFile -> addVideoFile(videoFiles, cusVideoFile));
        return videoFiles;
    }

    /**
     * Keeps paths whose type differs from the given number; e.g. types [4, 1, 4] with type 4 give
     * only the middle path.
     */
    private static List<String> getPathsByUnType(List<CusVideoFile> cusVideoFiles, int type) {
        List<String> paths = new ArrayList<>();
        cusVideoFiles.forEach(cusVideoFile -> {
            VideoFile videoFile = cusVideoFile.getVideoFile();
            if (videoFile.getType() != type) paths.add(videoFile.getPath());
        });
        return paths;
    }

    /**
     * Inverse of getPathsByUnType: keeps only paths whose type equals the number.
     */
    private static List<String> getPathsByType(List<CusVideoFile> cusVideoFiles, int type) {
        List<String> paths = new ArrayList<>();
        cusVideoFiles.forEach(cusVideoFile -> {
            VideoFile videoFile = cusVideoFile.getVideoFile();
            if (videoFile.getType() == type) paths.add(videoFile.getPath());
        });
        return paths;
    }

    /**
     * Returns the paths of files whose type is not 4.
     */
    public static List<String> getPathsWithLock(List<CusVideoFile> cusVideoFiles) {
        return getPathsByUnType(cusVideoFiles, 4);
    }

    /**
     * Returns the paths of files whose type is exactly 4.
     */
    public static List<String> getPathsWithUnLock(List<CusVideoFile> cusVideoFiles) {
        return getPathsByType(cusVideoFiles, 4);
    }

    /**
     * Picks the wrappers typed VideoType.LOCK and compares how many there are with the number of
     * database rows of type 4.
     */
    public static boolean isAllLockFiles(List<CusVideoFile> cusVideoFiles) {
        List<CusVideoFile> lockVideoFiles = new ArrayList<>();
        cusVideoFiles.forEach(cusVideoFile -> {
            if (cusVideoFile.getVideoFile().getType() == VideoType.LOCK)
                lockVideoFiles.add(cusVideoFile);
        });
        return isAllLockFilesWithReal(convert(lockVideoFiles));
    }

    private static boolean isAllLockFilesWithReal(List<VideoFile> videoFiles) {
        // An empty selection is never "all", so this returns false before any query runs; no
        // type-4 rows also gives false below.
        if (videoFiles == null || videoFiles.isEmpty()) return false;
        DVRApplication application = DVRApplication.getInstance();
        VideoFileDao videoFileDao = application.getDaoSession().getVideoFileDao();
        QueryBuilder<VideoFile> queryBuilder = videoFileDao.queryBuilder();
        queryBuilder.where(VideoFileDao.Properties.Type.eq(4));
        List<VideoFile> videoFileList = queryBuilder.list();
        if (videoFileList == null || videoFileList.isEmpty()) {
            return false;
        }
        // Only counts are compared, not paths: 3 selected and 3 rows give true, 3 selected and 5
        // rows give false.
        return videoFiles.size() == videoFileList.size();
    }

    private static void addPath(List<String> paths, CusVideoFile cusVideoFile) {
        paths.add(cusVideoFile.getVideoFile().getPath());
    }

    private static void addVideoFile(List<VideoFile> videoFiles, CusVideoFile cusVideoFile) {
        videoFiles.add(cusVideoFile.getVideoFile());
    }

    /**
     * Starts the player with the absolute form of the path in the "path" extra; any exception,
     * such as from a null path, is printed and swallowed, so the caller never sees it.
     */
    public static void playVideo(Context context, String path) {
        try {
            File file = new File(path);
            Intent intent = new Intent(context, VideoPlayerActivity.class);
            intent.putExtra("path", file.getAbsolutePath());
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void postCheckAll(boolean isAllChecked) {
        Constant.BusTag.postVideoCheckAll(isAllChecked);
    }

    /**
     * Wraps each VideoFile in a new CusVideoFile, keeping order.
     */
    public static List<CusVideoFile> videoFiles2CusVideoFiles(List<VideoFile> videoFiles) {
        List<CusVideoFile> cusVideoFiles = new ArrayList<>();
        videoFiles.forEach(videoFile -> cusVideoFiles.add(new CusVideoFile(videoFile)));
        return cusVideoFiles;
    }
}
