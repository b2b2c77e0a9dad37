/*
 * Checks a video file for use: it must exist and be at least 524288 bytes long, and then
 * VideoFactory supplies a duration. The results go into a VideoInfo. The single shared instance
 * takes the application context from Utils.getApp when it is created and passes it on each
 * VideoFactory call.
 */
package cn.mellator.zt360.util;

import android.content.Context;
import android.os.SystemClock;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;

import cn.mellator.zt360.util.video.VideoFactory;

import app.log.GlobalLogger;

public class VideoHelper {
    private static final String sTag = "VideoHelper";

    public Context context;

    private VideoHelper() {
        context = Utils.getApp();
    }

    /**
     * success is false when the file is missing, too short, or an exception occurs. damage is true
     * when the duration is negative or an exception occurs.
     */
    public static class VideoInfo {
        /**调用结果*/
        private boolean success;

        /**视频是否损坏*/
        private boolean damage;

        /**视频时长*/
        private String duration;

        public VideoInfo() {
        }

        public String getDuration() {
            return duration;
        }

        public boolean isDamage() {
            return damage;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setDamage(boolean damage) {
            this.damage = damage;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public VideoInfo(boolean success, boolean damage, String duration) {
            this.success = success;
            this.damage = damage;
            this.duration = duration;
        }

        @Override
        public String toString() {
            return "VideoInfo{" +
                    "success=" + success +
                    ", damage=" + damage +
                    ", duration='" + duration + '\'' +
                    '}';
        }
    }

    /**
     * The holder class loads on the first getInstance call, so the instance is made lazily, and
     * the JVM's class-initialisation locking makes that creation happen only once.
     */
    public static class SingletonHolder {
        public static final VideoHelper INSTANCE = new VideoHelper();
    }

    public static VideoHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public VideoInfo getVideoInfo(String fpath, boolean isCloseOperation) {
        VideoInfo videoInfo = new VideoInfo();
        if (!FileUtils.isFileExists(fpath)) {
            videoInfo.setSuccess(false);
            return videoInfo;
        }
        try {
            long start = SystemClock.uptimeMillis();
            long len = FileUtils.getFileLength(fpath);
            // 524288 bytes is 512 × 1024. A 400000-byte file returns success false and damage
            // false, with no probe.
            if (len < 524288L) {
                GlobalLogger.INSTANCE.warn("VideoHelper", "min allowable file(" + fpath + ", len=" + len + ") size(524288) kb");
                videoInfo.setSuccess(false);
                return videoInfo;
            }
            // the scan (isCloseOperation) estimates only; the strict check probes the file. A
            // negative duration is the probe's failure code, so the file counts as damaged.
            int duration = VideoFactory.getDuration(context, fpath, isCloseOperation);
            // A probe result of -1 gives damage true, duration "-1" and success true, so success
            // alone does not mean the video can be played.
            videoInfo.setDamage(duration < 0);
            videoInfo.setDuration(String.valueOf(duration));
            videoInfo.setSuccess(true);
            long total = (SystemClock.uptimeMillis() - start);
            GlobalLogger.INSTANCE.info(sTag, "videoInfo=" + videoInfo + ", total:" + total + "ms");
            return videoInfo;
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including one from VideoFactory, is reported as damaged and
            // unsuccessful, with a null duration.
            videoInfo.setDamage(true);
            videoInfo.setSuccess(false);
            return videoInfo;
        }
    }

    /**
     * 通过设置的码率计算时长
     *
     * @return 视频时长
     */
    private int getDurationByBitrate(String path, int bitRateKb) {
        File file = new File(path);
        long fileLen = file.length();
        // Eight times the byte count divided by the bitrate. For example, 1,000,000 bytes at 8000
        // gives 1000. A bitRateKb of 0 throws ArithmeticException, and the result is truncated
        // when cast to int.
        int duration = (int) (8 * fileLen / bitRateKb);
        return duration;
    }
}
