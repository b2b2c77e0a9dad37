/*
 * Captures microphone audio as raw PCM and hands it out frame by frame on a background thread.
 * startCapture sets up an AudioRecord, starts recording, then starts a thread that keeps reading
 * 2048-byte frames and passing each one to the listener. stopCapture clears the loop flag, waits
 * for that thread, then stops and releases the recorder. The volatile mIsLoopExit flag is shared
 * by the caller and the capture thread. It also marks whether a capture is running, so a second
 * start, or a stop while idle, returns at once.
 */
package cn.mellator.zt360.library.common.helper.streaming;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import app.log.GlobalLogger;

/**
 * The microphone for the live stream: reads 2048-byte PCM frames (44.1 kHz, mono, 16 bit) on its
 * own thread and hands each to the listener, as in Qiniu's streaming demo.
 */
public class ExtAudioCapture {
    private static final String TAG = "ExtAudioCapture";
    private static final int SAMPLE_RATE = 44100;
    private static final int FRAME_SIZE = 2048;

    public interface OnAudioFrameCapturedListener {
        void onAudioFrameCaptured(byte[] audioData);
    }

    private AudioRecord mAudioRecord;
    private Thread mCaptureThread;
    private volatile boolean mIsLoopExit = true;
    private OnAudioFrameCapturedListener mListener;

    public void setOnAudioFrameCapturedListener(OnAudioFrameCapturedListener listener) {
        mListener = listener;
    }

    @SuppressLint("MissingPermission")
    public boolean startCapture() {
        // A capture is already running, so the recorder and thread in use are left untouched.
        if (!mIsLoopExit) {
            return false;
        }
        // ERROR_BAD_VALUE means the device rejects this rate, channel or encoding.
        int min = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        if (min == AudioRecord.ERROR_BAD_VALUE) {
            GlobalLogger.INSTANCE.warn(TAG, "invalid audio parameters");
            return false;
        }
        // The buffer holds at least four frames: a minimum of 3584 gives 3584 * 4 = 14336 bytes,
        // and any minimum below 2048 gives 8192.
        mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, Math.max(min, FRAME_SIZE) * 4);
        if (mAudioRecord.getState() == AudioRecord.STATE_UNINITIALIZED) {
            GlobalLogger.INSTANCE.warn(TAG, "AudioRecord initialize fail");
            mAudioRecord.release();
            return false;
        }
        mAudioRecord.startRecording();
        // The flag is cleared before the thread starts so its loop runs from the first check.
        mIsLoopExit = false;
        mCaptureThread = new Thread(() -> {
            while (!mIsLoopExit) {
                // Each frame gets a fresh array, so a listener may keep it after the callback
                // returns.
                byte[] buffer = new byte[FRAME_SIZE];
                int read = mAudioRecord.read(buffer, 0, FRAME_SIZE);
                if (read > 0 && mListener != null) {
                    mListener.onAudioFrameCaptured(buffer);
                }
            }
        }, TAG);
        mCaptureThread.start();
        return true;
    }

    public void stopCapture() {
        if (mIsLoopExit) {
            return;
        }
        mIsLoopExit = true;
        try {
            mCaptureThread.interrupt();
            // Waits up to one second for the loop to leave before the recorder is stopped and
            // released.
            mCaptureThread.join(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (mAudioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
            mAudioRecord.stop();
        }
        mAudioRecord.release();
    }
}
