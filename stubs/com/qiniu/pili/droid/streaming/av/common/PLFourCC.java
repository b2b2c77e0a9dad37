/*
 * Stand-in for Qiniu PLDroidMediaStreaming (com.qiniu.pili.droid.streaming), written from this
 * project's calls in library/common/helper/streaming (StreamingPublisher, EncodingConfig).
 * No streaming happens here: see StreamingManager.
 */
package com.qiniu.pili.droid.streaming.av.common;

/** Pixel formats of frames given to StreamingManager.inputVideoFrame. */
public final class PLFourCC {
    public static final int FOURCC_NV21 = 1;

    private PLFourCC() {
    }
}
