/*
 * Picks a video duration by cross-checking a size-based estimate against container metadata. The
 * metadata reader is a single instance passed through a one-slot queue, so concurrent callers wait
 * their turn. When metadata fails or differs from the estimate by the tolerance or more, a
 * MediaPlayer read is the fallback. Negative returns are error codes from this class or the
 * readers.
 */
package cn.mellator.zt360.util.video;

import android.content.Context;

import app.log.GlobalLogger;

import cn.mellator.zt360.ui.fragment.setting.impl.VideoSettingImpl;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;

import java.io.IOException;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

public class VideoFactory {
    private static final String sTag="VideoFactory";

    /**
     * Capacity one and holding one reader: take empties it and the put in the finally refills it,
     * so only one caller uses the reader at a time.
     */
    private static final BlockingQueue<AbstractDuration> reqQueue =new ArrayBlockingQueue<>(1);

    static{
        try {
            reqQueue.put(new MediaMetadataDuration());
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private VideoFactory() {}

    /**
     * 获取视频的长度(精准获取)
     * @param context 上下文
     * @param path 录像路径
     * @param isEstimateOnly 只采用判断模式, 而不调用MediaMetadata获取
     * @return 时长(秒)
     */
    public static int getDuration(Context context, String path, boolean isEstimateOnly) {
        if (!FileUtils.isFileExists(path)) return -1;

        AbstractDuration estimateDuration = new EstimateDuration(path, context);
        int duration1;
        try {
            duration1 = estimateDuration.getDuration();
        } catch (IOException e) {
            duration1 =0;
            e.printStackTrace();
        }

        if(isEstimateOnly){
            // Anything under one second, including the -6 missing-file code, maps to -5.
            return (duration1 < 1) ? -5 : duration1;
        }

        AbstractDuration mediaMetadataDuration=null;
        try {
            mediaMetadataDuration=reqQueue.take();

            // The reader is shared, so its context and path are reset on every call.
            mediaMetadataDuration.setContext(Utils.getApp());
            mediaMetadataDuration.setPath(path);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        int duration2;
        try {
            duration2 = mediaMetadataDuration.getDuration();
        } catch (IOException e) {
            duration2 = -4;
            e.printStackTrace();
        } catch (RuntimeException ex) {
            // Any unchecked failure from the metadata read becomes -3 instead of escaping.
            duration2 = -3;
            ex.printStackTrace();
        }finally {
            if (mediaMetadataDuration != null) {
                try {
                    reqQueue.put(mediaMetadataDuration);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        // Tolerance in seconds: five percent of the videoTime setting, divided by 1000, e.g. 60000
        // gives 3000, then 3.
        int estimate=(int)(((int) VideoSettingImpl.getInstance().videoTime().getValue()) * 0.05) / 1000;
        GlobalLogger.INSTANCE.info(sTag,"estimateDuration="+duration1+"s, mediaMetadataDuration="+duration2+"s, "+"estimate="+estimate+"s");

        // Metadata wins only if it is non-negative and within the tolerance of the estimate; a
        // tolerance of 0 can never pass, which forces the MediaPlayer read.
        if ((duration2 >= 0) && (Math.abs(duration2 - duration1) < estimate)) {
            return duration2;
        }
        try {
            return new MediaPlayerDuration(path, context).getDuration();
        } catch (IOException e) {
            e.printStackTrace();
            return -2;
        }

    }


}
