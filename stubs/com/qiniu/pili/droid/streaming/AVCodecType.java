/*
 * Stand-in for Qiniu PLDroidMediaStreaming (com.qiniu.pili.droid.streaming), written from this
 * project's calls in library/common/helper/streaming (StreamingPublisher, EncodingConfig).
 * No streaming happens here: see StreamingManager.
 */
package com.qiniu.pili.droid.streaming;

/** Encoder choice; the caller uses HW_VIDEO_YUV_AS_INPUT_WITH_HW_AUDIO_CODEC (frames pushed in). */
public enum AVCodecType {
    HW_VIDEO_YUV_AS_INPUT_WITH_HW_AUDIO_CODEC
}
