/*
 * Stand-in for Qiniu PLDroidMediaStreaming (com.qiniu.pili.droid.streaming), written from this
 * project's calls in library/common/helper/streaming (StreamingPublisher, EncodingConfig).
 * No streaming happens here: see StreamingManager.
 */
package com.qiniu.pili.droid.streaming;

import android.hardware.Camera;

import java.util.List;

/** Session callbacks; the stand-in never calls them, since it records and sends nothing. */
public interface StreamingSessionListener {
    boolean onRecordAudioFailedHandled(int code);

    boolean onRestartStreamingHandled(int code);

    Camera.Size onPreviewSizeSelected(List<Camera.Size> list);

    int onPreviewFpsSelected(List<int[]> list);
}
