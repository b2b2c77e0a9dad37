/*
 * Holds fixed encoder settings that StreamingPublisher reads when it builds its StreamingProfile
 * and creates its StreamingManager. Each value is a compile-time constant, so a change here
 * applies to every session set up afterwards.
 */
package cn.mellator.zt360.library.common.helper.streaming;

import com.qiniu.pili.droid.streaming.AVCodecType;
import com.qiniu.pili.droid.streaming.StreamingProfile;

public class EncodingConfig {

    // 视频大小规格预设
    public static final int mVideoQualityPreset = 0;
    // 视频码率自适应策略
    public static final int mAdaptiveBitrateMin = 150 * 1024;
    /**
     * The bounds work out to 150 * 1024 = 153600 and 1200 * 1024 = 1228800, and the upper one
     * equals the video bitrate that StreamingPublisher passes to its VideoProfile.
     */
    public static final int mAdaptiveBitrateMax = 1200 * 1024;
    // 视频大小规格 自定义大小
    public static final int mVideoSizeCustomWidth = 960;
    public static final int mVideoSizeCustomHeight = 540;

    // 视频编码方式
    public static final AVCodecType mCodecType =
            AVCodecType.HW_VIDEO_YUV_AS_INPUT_WITH_HW_AUDIO_CODEC;
    // 编码方向
    public static final StreamingProfile.ENCODING_ORIENTATION mVideoOrientation =
            StreamingProfile.ENCODING_ORIENTATION.LAND;

    // 码率控制
    public static final StreamingProfile.EncoderRCModes mVideoRateControl =
            StreamingProfile.EncoderRCModes.BITRATE_PRIORITY;

    // fps 调整方式
    public static final boolean mVideoFPSControl = true;
    public static final StreamingProfile.BitrateAdjustMode mBitrateAdjustMode =
            StreamingProfile.BitrateAdjustMode.Auto;

    // 编码过程中的 YUV 数据预处理
    public static final StreamingProfile.YuvFilterMode mYuvFilterMode =
            StreamingProfile.YuvFilterMode.values()[1];
}
