/*
 * Stand-in for Qiniu PLDroidMediaStreaming (com.qiniu.pili.droid.streaming) StreamingManager,
 * written from this project's calls in library/common/helper/streaming/StreamingPublisher:
 * new StreamingManager(context, codecType), setNativeLoggingEnabled, prepare(profile),
 * setStreamingStateListener, setStreamingSessionListener, resume, startStreaming, pause, destroy,
 * inputVideoFrame, inputAudioFrame.
 * No streaming happens: nothing is encoded or sent. resume() reports READY when the prepared
 * profile has a publish URL (INVALID_STREAMING_URL otherwise); startStreaming() returns false and
 * reports IOERROR with the reason; pause() and destroy() report SHUTDOWN. Pushed frames are
 * counted and dropped. Listener calls are made on the calling thread.
 */
package com.qiniu.pili.droid.streaming;

import android.content.Context;
import android.util.Log;

public class StreamingManager {
    private static final String TAG = "StreamingManager";
    /** Reason given with IOERROR. */
    public static final String NOT_AVAILABLE = "streaming is not available in this build";

    private final AVCodecType codecType;
    private StreamingProfile profile;
    private StreamingStateChangedListener stateListener;
    private StreamingSessionListener sessionListener;
    private boolean nativeLogging;
    private boolean resumed;
    private boolean destroyed;
    private long droppedVideoFrames;
    private long droppedAudioFrames;

    public StreamingManager(Context context, AVCodecType codecType) {
        this.codecType = codecType;
    }

    public void setNativeLoggingEnabled(boolean enabled) {
        nativeLogging = enabled;
    }

    /** Keeps the profile; false when it is null. */
    public boolean prepare(StreamingProfile profile) {
        this.profile = profile;
        return profile != null;
    }

    public void setStreamingStateListener(StreamingStateChangedListener listener) {
        stateListener = listener;
    }

    public void setStreamingSessionListener(StreamingSessionListener listener) {
        sessionListener = listener;
    }

    public boolean resume() {
        if (destroyed || profile == null) {
            return false;
        }
        resumed = true;
        if (profile.getPublishUrl() == null) {
            report(StreamingState.INVALID_STREAMING_URL, null);
            return false;
        }
        report(StreamingState.READY, null);
        return true;
    }

    /** Always false: there is no streaming engine. */
    public boolean startStreaming() {
        if (destroyed || !resumed) {
            return false;
        }
        Log.w(TAG, NOT_AVAILABLE + ": " + profile.getPublishUrl());
        report(StreamingState.IOERROR, NOT_AVAILABLE);
        return false;
    }

    public void pause() {
        if (resumed && !destroyed) {
            resumed = false;
            report(StreamingState.SHUTDOWN, null);
        }
    }

    public void destroy() {
        destroyed = true;
        resumed = false;
        stateListener = null;
        sessionListener = null;
    }

    public void inputVideoFrame(byte[] data, int width, int height, int rotation, boolean mirror,
                                int fourcc, long timestampNs) {
        droppedVideoFrames++;
    }

    public void inputAudioFrame(byte[] data, long timestampNs, boolean isEos) {
        droppedAudioFrames++;
    }

    private void report(StreamingState state, Object extra) {
        StreamingStateChangedListener listener = stateListener;
        if (listener != null) {
            listener.onStateChanged(state, extra);
        }
    }
}
