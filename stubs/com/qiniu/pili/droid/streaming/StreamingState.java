/*
 * Stand-in for Qiniu PLDroidMediaStreaming (com.qiniu.pili.droid.streaming), written from this
 * project's calls in library/common/helper/streaming (StreamingPublisher, EncodingConfig).
 * No streaming happens here: see StreamingManager.
 */
package com.qiniu.pili.droid.streaming;

/** States reported to StreamingStateChangedListener. */
public enum StreamingState {
    READY,
    STREAMING,
    SHUTDOWN,
    IOERROR,
    INVALID_STREAMING_URL,
    UNAUTHORIZED_STREAMING_URL
}
