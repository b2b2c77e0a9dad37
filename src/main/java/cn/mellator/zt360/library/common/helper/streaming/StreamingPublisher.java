/*
 * Pushes externally supplied camera frames and captured audio to a publish URL through a
 * StreamingManager, using one process-wide instance. setUrl builds the audio capture, the profile
 * and the manager in that order, then starts audio and resumes the manager. When the manager
 * reports READY, startStreamingInternal posts startStreaming on a background HandlerThread. Video
 * frames from setCameraData and audio frames from the capture callback are fed in under the same
 * lock that destroyStreamingManager holds, so no frame reaches a manager while it is being
 * destroyed. stopStreamingInternal quits the background looper and tears everything down, and a
 * later start recreates the thread.
 */
package cn.mellator.zt360.library.common.helper.streaming;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.qiniu.pili.droid.streaming.StreamingManager;
import com.qiniu.pili.droid.streaming.StreamingProfile;
import com.qiniu.pili.droid.streaming.StreamingSessionListener;
import com.qiniu.pili.droid.streaming.StreamingState;
import com.qiniu.pili.droid.streaming.StreamingStateChangedListener;
import com.qiniu.pili.droid.streaming.av.common.PLFourCC;

import java.net.URISyntaxException;
import java.util.List;

import lifecycle.AppContextHolder;

public class StreamingPublisher {

    /**
     * Static, so every getInstance call and the constructor overwrite it, and initStreamingManager
     * hands whichever value is current to the StreamingManager.
     */
    private static Context mContext;
    private final String TAG = "StreamingPublisher";
    // 推流地址
    private String mPublishUrl;
    private StreamingProfile mProfile;
    /**
     * Volatile because it is assigned by setUrl, read by the audio callback and the background
     * handler, and set to null by destroyStreamingManager; null means there is no live session.
     */
    private volatile StreamingManager mStreamingManager;

    private byte[] yuv420 = null;
    private final int WIDTH_DEF = 2560;
    private final int HEIGHT_DEF = 1440;

    /**
     * Set once stopStreamingInternal quits the looper, because a quit looper drops posted
     * messages; startStreamingInternal then builds a fresh HandlerThread before posting.
     */
    private boolean isThreadQuit = false;

    /**
     * On the first call the context is stored, and then the holder class is loaded, which runs the
     * constructor; the constructor overwrites the field with the application context. On later
     * calls the given context simply replaces the stored one.
     */
    public static final StreamingPublisher getInstance(Context context) {
        mContext = context;
        return SingletonHolder.INSTANCE;
    }

    public static class SingletonHolder {
        public static final StreamingPublisher INSTANCE = new StreamingPublisher(AppContextHolder.getApplication());
    }

    /**
     * Runs the delayed startStreaming calls, and is replaced with a handler on a new thread after
     * the old looper has been quit.
     */
    private Handler mSubThreadHandler;

    private boolean uploadLiveStatus;

    /**
     * Reads mPublishUrl, so the URL must be set before this runs; a URISyntaxException is only
     * printed, and the remaining settings are still applied.
     */
    private void initEncodingProfile() {
        Log.d(TAG, "----------initEncodingProfile.----------");
        mProfile = new StreamingProfile();
        try {
            mProfile.setPublishUrl(mPublishUrl);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        // A sample rate of 44100 and an audio bitrate of 48 * 1024 = 49152; the video profile
        // below uses 24 fps and 1200 * 1024 = 1228800.
        StreamingProfile.AudioProfile aProfile = new StreamingProfile.AudioProfile(44100, 48 * 1024);
        StreamingProfile.VideoProfile vProfile = new StreamingProfile.VideoProfile(24, 1200 * 1024, 60);
        StreamingProfile.AVProfile avProfile = new StreamingProfile.AVProfile(vProfile, aProfile);
        mProfile.setAVProfile(avProfile);
        // 视频码率自适应预设
        mProfile.setVideoQuality(EncodingConfig.mVideoQualityPreset);
        // 预设码率的情况下，将分辨率设置为 540p
        mProfile.setPreferredVideoEncodingSize(EncodingConfig.mVideoSizeCustomWidth,
                EncodingConfig.mVideoSizeCustomHeight);
        mProfile.setEncodingOrientation(EncodingConfig.mVideoOrientation);
        mProfile.setEncoderRCMode(EncodingConfig.mVideoRateControl);

        // 帧率控制
        mProfile.setFpsControllerEnable(EncodingConfig.mVideoFPSControl);
        // YUV 数据预处理
        mProfile.setYuvFilterMode(EncodingConfig.mYuvFilterMode);

        // 码率调整方式
        mProfile.setBitrateAdjustMode(EncodingConfig.mBitrateAdjustMode);
        // 设置视频质量自适应
        mProfile.setVideoAdaptiveBitrateRange(EncodingConfig.mAdaptiveBitrateMin,
                EncodingConfig.mAdaptiveBitrateMax);
        mProfile.setAudioQuality(11);
        // 设置发送超时，单位：秒
        mProfile.setSendTimeoutInSecond(5);
    }

    private ExtAudioCapture mExtAudioCapture;

    /**
     * Creates a new capture object on each call and registers the shared frame listener. setUrl
     * calls this before startCapture, and teardown stops the capture and drops the reference.
     */
    private void initExtCapture() {
        mExtAudioCapture = new ExtAudioCapture();
        mExtAudioCapture.setOnAudioFrameCapturedListener(mOnAudioFrameCapturedListener);
    }

    private byte[] sAudioData = new byte[2048];

    private ExtAudioCapture.OnAudioFrameCapturedListener mOnAudioFrameCapturedListener =
            new ExtAudioCapture.OnAudioFrameCapturedListener() {
                @Override
                public void onAudioFrameCaptured(byte[] audioData) {
                    // The timestamp comes from the monotonic nanosecond clock and is taken before
                    // waiting on the lock, so waiting does not shift it.
                    long timeStamp = System.nanoTime();
                    // Holding the lock stops destroyStreamingManager from destroying the manager
                    // mid-call; frames that arrive while there is no manager are dropped.
                    synchronized (lock) {
                        if (mStreamingManager != null) {
                            mStreamingManager.inputAudioFrame(audioData, timeStamp, false);
                        }
                    }
                }
            };


    /**
     * Runs once, from the singleton holder, and starts the background thread that
     * startStreamingInternal posts to.
     */
    private StreamingPublisher(Context context) {
        mContext = context;
        HandlerThread subThread = new HandlerThread("StreamingPublisher");
        subThread.start();
        mSubThreadHandler = new Handler(subThread.getLooper());
    }

    // 用于保证销毁推流引擎与其它操作之间互斥
    private final Object lock = new Object();
    /**
     * Pauses, destroys and clears the manager, then stops and drops the audio capture, all under
     * the lock. If the manager is already null the capture is left untouched, so a second call
     * does nothing.
     */
    public void destroyStreamingManager() {
        synchronized (lock) {
            if (mStreamingManager != null) {
                mStreamingManager.pause();
                mStreamingManager.destroy();
                mStreamingManager = null;
                if (mExtAudioCapture != null) {
                    mExtAudioCapture.stopCapture();
                    mExtAudioCapture = null;
                }
            }
        }
    }

    /**
     * Prepares the new manager with mProfile, so initEncodingProfile must run first. The state
     * listener registered here is what later calls startStreamingInternal on READY.
     */
    public void initStreamingManager() {
        mStreamingManager = new StreamingManager(mContext, EncodingConfig.mCodecType);
        mStreamingManager.setNativeLoggingEnabled(true);
        // init streaming settings
        mStreamingManager.prepare(mProfile);
        mStreamingManager.setStreamingStateListener(mStreamingStateChangedListener);
        // A restart request schedules a new start after 2000 ms and returns true. Audio recording
        // failures return false, and the preview size and fps callbacks return null and 0.
        mStreamingManager.setStreamingSessionListener(new StreamingSessionListener() {
            public boolean onRecordAudioFailedHandled(int err) {
                Log.d(TAG, "onRecordAudioFailedHandled-> " + err);
                return false;
            }

            public boolean onRestartStreamingHandled(int err) {
                Log.d(TAG, "onRestartStreamingHandled-> 恢复推流 " + err);
                startStreamingInternal(2000);
                return true;
            }

            public Camera.Size onPreviewSizeSelected(List<Camera.Size> list) {
                return null;
            }

            public int onPreviewFpsSelected(List<int[]> list) {
                return 0;
            }
        });
    }

    /**
     * Feeds one NV21 frame of the given size with the caller's timestamp and rotation 0. Null data
     * or a missing manager drops the frame.
     */
    public void setCameraData(byte[] data, long ts, int width, int height) {
        synchronized (lock) {
            if (data != null && mStreamingManager != null) {
                mStreamingManager.inputVideoFrame(data, width, height, 0, false, PLFourCC.FOURCC_NV21, ts);
            }
        }
    }

    /**
     * The order matters: the profile needs the URL, the manager needs the profile, and the capture
     * must exist before startCapture. Streaming itself begins only when the listener sees READY.
     */
    public void setUrl(String rtmpUrl) {
        Log.d(TAG, "Pull stream url: " + rtmpUrl);
        this.mPublishUrl = rtmpUrl;
        initExtCapture();
        initEncodingProfile();
        initStreamingManager();
        mExtAudioCapture.startCapture();
        mStreamingManager.resume();
    }

    private boolean mIsReady;

    /**
     * With no manager, it stops and drops the audio capture and returns; before READY, it returns
     * without posting. Otherwise it posts startStreaming after delay milliseconds, for example 0
     * from READY or 2000 from a restart, and rechecks the manager under the lock because it may be
     * destroyed during the delay.
     */
    public void startStreamingInternal(long delay) {
        if (mStreamingManager == null) {
            Log.e(TAG, "mStreamingManager is null");
            if (mExtAudioCapture != null) {
                mExtAudioCapture.stopCapture();
                mExtAudioCapture = null;
            }
            return;
        }
        Log.e(TAG, "" + mIsReady);
        if (!mIsReady) {
            Log.e(TAG, "需要在 READY 状态后才可以开始推流！！！");
            return;
        }
        if (isThreadQuit) {
            HandlerThread subThread = new HandlerThread("StreamingPublisher");
            subThread.start();
            mSubThreadHandler = new Handler(subThread.getLooper());
            isThreadQuit = false;
        }
        if (mSubThreadHandler != null) {
            mSubThreadHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.e(TAG, "开始推流！！！");
                    uploadLiveStatus = true;
                    synchronized (lock) {
                        if (mStreamingManager != null) {
                            mStreamingManager.startStreaming();
                        }
                    }
                }
            }, delay);
        }
    }

    /**
     * Quitting the looper first discards any pending delayed start instead of letting it run
     * against a torn-down session; teardown of the manager and capture follows, and mIsReady stays
     * true.
     */
    public void stopStreamingInternal() {
        if (mSubThreadHandler != null) {
            mSubThreadHandler.getLooper().quit();
            isThreadQuit = true;
        }
        destroyStreamingManager();
    }

    private StreamingStateChangedListener mStreamingStateChangedListener =
            new StreamingStateChangedListener() {
                @Override
                public void onStateChanged(StreamingState streamingState, Object extra) {
                    Log.i(TAG, "StreamingState streamingState:" + streamingState + ",extra:" + extra);
                    switch (streamingState) {
                        case SHUTDOWN:
                            Log.e(TAG, "SHUTDOWN......");
                            break;
                        case INVALID_STREAMING_URL:
                            Log.e(TAG, "Invalid streaming url:" + extra);
                            break;
                        case UNAUTHORIZED_STREAMING_URL:
                            Log.e(TAG, "Unauthorized streaming url:" + extra);
                            break;
                        case READY:
                            // The flag must be set before the call, because startStreamingInternal
                            // refuses to post until it is true.
                            mIsReady = true;
                            startStreamingInternal(0L);
                            Log.e(TAG, "READY......");
                            break;
                        case STREAMING:
                            if (uploadLiveStatus) {
                                uploadLiveStatus = false;
                            }
                            Log.e(TAG, "STREAMING......");
                            break;
                        default:
                            break;
                    }
                }
            };

    /**
     * Copies the width*height luma plane as it is and swaps the two chroma planes of
     * width*height/4 bytes each. For 4x4, bytes 0–15 stay, 20–23 move to 16–19, and 16–19 move to
     * 20–23. Both arrays need at least width*height*3/2 bytes.
     */
    public void swapYV12toI420_Ex(byte[] yv12bytes, byte[] i420bytes, int width, int height) {
        System.arraycopy(yv12bytes, 0, i420bytes, 0, width * height);
        System.arraycopy(yv12bytes, width * height + width * height / 4, i420bytes, width * height,
                width * height / 4);
        System.arraycopy(yv12bytes, width * height, i420bytes, width * height + width * height / 4,
                width * height / 4);
    }
}
