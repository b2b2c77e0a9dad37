/*
 * Stand-in for Qiniu PLDroidMediaStreaming (com.qiniu.pili.droid.streaming), written from this
 * project's calls in library/common/helper/streaming (StreamingPublisher, EncodingConfig).
 * No streaming happens here: see StreamingManager.
 */
package com.qiniu.pili.droid.streaming;

public interface StreamingStateChangedListener {
    void onStateChanged(StreamingState state, Object extra);
}
