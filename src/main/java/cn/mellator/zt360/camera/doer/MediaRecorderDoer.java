/*
 * Records video to files with Android MediaRecorder, set up one of two ways. With a Camera
 * attached, it unlocks the camera and applies a tuned time-lapse 1080p CamcorderProfile. With no
 * camera on TQ919 builds, it hands AVMCam a persistent input surface and sets the encoder by hand.
 * startRecord prepares and starts a new recorder, nextRecord moves output to another file while
 * recording, and stopRecord stops and tears down. The isRecording flag gates these calls, and
 * releaseMediaRecorder gives the camera lock back and frees the surface. Frame rate, bit rate and
 * maximum duration come from VideoSettingImpl.
 */
package cn.mellator.zt360.camera.doer;

import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaCodec;
import android.media.MediaRecorder;
import android.view.Surface;

import app.util.CommonUtils;
import app.log.GlobalLogger;
import text.StringUtil;
import text.TextConcat;

import cn.mellator.zt360.camera.TopwayCamera;
import cn.mellator.zt360.dvr.DvrConfig;
import cn.mellator.zt360.ui.fragment.setting.impl.VideoSettingImpl;

import com.example.nativesurface.AVMCam;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * mediarecorder
 */
public class MediaRecorderDoer implements VideoDoer {
    private static final String TAG = "MediaRecorderDoer";
    private MediaRecorder mMediaRecorder = null;
    /**
     * 预览的尺寸
     */
    private final int mSurfaceWidth;
    private final int mSurfaceHeight;
    /**
     * 输出文件
     */
    private File mOutputFile;
    /**
     * Path last passed to nextRecord; it is only read inside nextRecord.
     */
    private String mNextOutputFile;

    /**
     * 是否正在录制
     */
    private final AtomicBoolean isRecording = new AtomicBoolean(false);
    private final AtomicBoolean isNextOutputFileEnabled = new AtomicBoolean(false);

    private Camera mCamera;
    private Surface mRecordSurface;

    public MediaRecorderDoer(int width, int height) {
        // With no camera, preparing uses the TQ919 surface path unless setCamera is called before
        // startRecord.
        this(null, width, height);
    }

    public MediaRecorderDoer(Camera camera, int surfaceWidth, int surfaceHeight) {
        this.mCamera = camera;
        this.mSurfaceWidth = surfaceWidth;
        this.mSurfaceHeight = surfaceHeight;
    }


    /**
     * Changes the profile in place before setProfile uses it. The container is TS when a camera is
     * attached and MP4 otherwise. The frame rate is 1 fps in one-second mode and 24 fps otherwise.
     * The bit rate comes from the settings.
     */
    private void configureCamcorderProfile(CamcorderProfile profile) {
        final Integer videoBitRate = VideoSettingImpl.getInstance().getVideoBitRate();
        if (mCamera != null) {
            profile.fileFormat = MediaRecorder.OutputFormat.MPEG_2_TS;
        } else {
            profile.fileFormat = MediaRecorder.OutputFormat.MPEG_4;
        }
        if (!isOneSec()) {
            profile.videoFrameRate = 24;
        } else {
            profile.videoFrameRate = 1;
        }
        profile.videoBitRate = videoBitRate;
    }

    private void configureMediaRecorder() {
        // 设置录像时长, 单位为毫秒
        Integer maxDuration = VideoSettingImpl.getInstance().videoTime().getValue();
        mMediaRecorder.setMaxDuration(maxDuration);
    }

    /**
     * One-second mode means the record-type setting equals 1. Both preparation paths then drop to
     * 1 fps.
     */
    private boolean isOneSec() {
        final Integer recordType = VideoSettingImpl.getInstance().videoRecordType().getValue();
        return recordType.equals(1);
    }

    /**
     * 准备摄像机
     */
    private boolean prepareVideoRecorder(String videoPath) {
        // Builds a new MediaRecorder for videoPath and calls prepare. It returns false, with the
        // recorder already released, if prepare throws. MediaRecorder needs its setters in order:
        // source first, then profile or output format, then encoder settings, output file and
        // prepare.
        GlobalLogger.INSTANCE.info(TAG, "prepareVideoRecorder camera " + mCamera);
        this.mOutputFile = new File(videoPath);
        // BEGIN initialize video camera
        mMediaRecorder = new MediaRecorder();
        mMediaRecorder.setOnErrorListener((mr, what, extra) -> {
            CommonUtils.logError(TAG, TextConcat.concat("MediaRecorder error ", what, " extra", extra));
        });
        if (mCamera != null) {
            // Step 1: Unlock and set camera to mMediaRecorder
            try {
                // If unlock fails the error is only logged. A later setter that throws passes the
                // exception up to startRecord's catch.
                mCamera.unlock();
            } catch (Exception e) {
                e.printStackTrace();
                CommonUtils.logError(TAG, "camera unlock failed." + e);
            }
            mMediaRecorder.setCamera(mCamera);
            // Step 2: Set sources
            mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            // Step 3: Set a time lapse CamcorderProfile
            CamcorderProfile camcorderProfile;
            final int supportCameraId = TopwayCamera.INSTANCE.getSupportCameraId();
            // Uses the profile of the supported camera when one is known and the build is not
            // TS10. Otherwise it uses CamcorderProfile.get(int), which reads the first back-facing
            // camera.
            if ((supportCameraId >= 0) && !DvrConfig.isTs10()) {
                camcorderProfile = CamcorderProfile.get(supportCameraId, CamcorderProfile.QUALITY_TIME_LAPSE_1080P);
            } else {
                camcorderProfile = CamcorderProfile.get(CamcorderProfile.QUALITY_TIME_LAPSE_1080P);
            }
            configureCamcorderProfile(camcorderProfile);
            // Captures one frame per second, matching the 1 fps frame rate written into the
            // profile.
            if (isOneSec()) {
                mMediaRecorder.setCaptureRate(1.0D);
            }
            GlobalLogger.INSTANCE.info(TAG, toStringWithCamcorderProfile(camcorderProfile));
            // Must come after setVideoSource. It applies format, size, frame rate, bit rate and
            // codec from the profile. Time-lapse qualities carry no audio settings.
            mMediaRecorder.setProfile(camcorderProfile);
            // Step 4: Set max duration
            configureMediaRecorder();
            // END initialize video camera
        } else if (DvrConfig.isTQ919()) {
            // A persistent surface is separate from the recorder. AVMCam renders frames into it,
            // and releaseMediaRecorder frees it.
            mRecordSurface = MediaCodec.createPersistentInputSurface();
            AVMCam.setSurfaceForRecorder(mRecordSurface);
            mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            mMediaRecorder.setInputSurface(mRecordSurface);
            // The output format must be set before video size, frame rate, bit rate and encoder,
            // or MediaRecorder throws IllegalStateException.
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_2_TS);
            mMediaRecorder.setMaxDuration(VideoSettingImpl.getInstance().videoTime().getValue());
            mMediaRecorder.setVideoSize(1280, 720);
            if (isOneSec()) {
                mMediaRecorder.setVideoFrameRate(1);
            } else {
                mMediaRecorder.setVideoFrameRate(24);
            }
            mMediaRecorder.setVideoEncodingBitRate(VideoSettingImpl.getInstance().getVideoBitRate());
            mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            // Pairs with setRecord(0) in releaseMediaRecorder.
            AVMCam.setRecord(1);
        }
        mMediaRecorder.setOutputFile(mOutputFile);
        try {
            mMediaRecorder.prepare();
        } catch (IllegalStateException e) {
            CommonUtils.logError(TAG,"IllegalStateException preparing MediaRecorder: " + e.getMessage());
            releaseMediaRecorder();
            return false;
        } catch (IOException e) {
            CommonUtils.logError(TAG,"IOException preparing MediaRecorder: " + e.getMessage());
            releaseMediaRecorder();
            return false;
        }
        return true;
    }

    /**
     * 释放摄像机
     */
    private boolean releaseMediaRecorder() {
        // Teardown runs in order: reset and release the recorder, lock the camera back, free the
        // surface, then detach AVMCam on TQ919. Nulling mMediaRecorder makes a repeated call skip
        // the recorder steps. An exception stops the remaining steps and returns false.
        try {
            if (mMediaRecorder != null) {
                // clear recorder configuration
                mMediaRecorder.reset();
                // release the recorder object
                mMediaRecorder.release();
                mMediaRecorder = null;
                // Lock camera for later use i.e taking it back from MediaRecorder
                if (mCamera != null) {
                    mCamera.lock();
                }
            }
            if (mRecordSurface != null) {
                mRecordSurface.release();
                mRecordSurface = null;
                GlobalLogger.INSTANCE.info(TAG, "mRecordSurface.release()");
            }
            if (DvrConfig.isTQ919()){
                AVMCam.releaseSurfaceForRecorder();
                AVMCam.setRecord(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.logError(TAG, "releaseMediaRecorder error " + e);
            return false;
        }
        return true;
    }

    /**
     * Builds a log line from the profile fields. Audio fields are added only for non-time-lapse
     * qualities, and unknown qualities fall into that group through default.
     */
    public static String toStringWithCamcorderProfile(final CamcorderProfile profile) {
        StringBuilder sb = new StringBuilder();
        sb.append("fileFormat=").append(profile.fileFormat);
        sb.append(", videoFrameRate=").append(profile.videoFrameRate);
        sb.append(", videoFrameWidth=").append(profile.videoFrameWidth);
        sb.append(", videoFrameHeight=").append(profile.videoFrameHeight);
        sb.append(", videoBitRate=").append(profile.videoBitRate);
        sb.append(", videoCodec=").append(profile.videoCodec);
        switch (profile.quality) {
            case CamcorderProfile.QUALITY_TIME_LAPSE_HIGH:
            case CamcorderProfile.QUALITY_TIME_LAPSE_LOW:
            case CamcorderProfile.QUALITY_TIME_LAPSE_1080P:
            case CamcorderProfile.QUALITY_TIME_LAPSE_480P:
            case CamcorderProfile.QUALITY_TIME_LAPSE_CIF:
            case CamcorderProfile.QUALITY_TIME_LAPSE_QCIF:
            case CamcorderProfile.QUALITY_TIME_LAPSE_QVGA:
            case CamcorderProfile.QUALITY_TIME_LAPSE_720P:
                break;
            default:
            case CamcorderProfile.QUALITY_HIGH:
            case CamcorderProfile.QUALITY_LOW:
            case CamcorderProfile.QUALITY_1080P:
            case CamcorderProfile.QUALITY_2160P:
            case CamcorderProfile.QUALITY_CIF:
            case CamcorderProfile.QUALITY_QCIF:
            case CamcorderProfile.QUALITY_QVGA:
            case CamcorderProfile.QUALITY_480P:
            case CamcorderProfile.QUALITY_720P:
            case CamcorderProfile.QUALITY_VGA:
                sb.append(", audioBitRate=").append(profile.audioBitRate);
                sb.append(", audioChannels=").append(profile.audioChannels);
                sb.append(", audioSampleRate=").append(profile.audioSampleRate);
                sb.append(", audioCodec=").append(profile.audioCodec);
                break;
        }
        return sb.toString();
    }

    /**
     * 是否正在录制
     */
    public boolean isRecording() {
        return isRecording.get();
    }

    /**
     * 录制下一个文件
     */
    @Override
    public boolean nextRecord(String nextOutputFile) {
        // Only works while recording is running on a live recorder.
        if (mMediaRecorder == null || !isRecording()) {
            return false;
        }
        GlobalLogger.INSTANCE.info(TAG, StringUtil.concat("nextRecord=", nextOutputFile));
        mNextOutputFile = nextOutputFile;
        if (mNextOutputFile != null) {
            try {
                if (!DvrConfig.isTQ919()) {
                    // Queues the file that the recorder continues into when it reaches its limit,
                    // without stopping the current recording.
                    mMediaRecorder.setNextOutputFile(new File(mNextOutputFile));
                    GlobalLogger.INSTANCE.info(TAG, "mMediaRecorder setNextOutputFile " + mNextOutputFile);
                    return true;
                } else {
                    // TQ919: restart the recording with the next file
                    stopRecord();
                    // TQ919 swaps files by stopping fully and starting again. This creates a new
                    // recorder and surface and leaves a gap between the two files.
                    return startRecord(mNextOutputFile);
                }
            } catch (IOException e) {
                e.printStackTrace();
                CommonUtils.logError(TAG, "error in recording the next video " + e);
            }
        }
        // Reached when the path is null or setNextOutputFile threw IOException.
        return false;
    }

    /**
     * 释放录制资源
     */
    @Override
    public boolean release() {
        return releaseMediaRecorder();
    }

    /**
     * Affects the next prepare and whether the camera is locked back on release, so set it before
     * startRecord.
     */
    public void setCamera(Camera camera) {
        mCamera = camera;
    }

    /**
     * 开始录制
     */
    @Override
    public boolean startRecord(String videoPath) {
        // If recording is already running, it only logs the current file and returns true. It does
        // not switch to videoPath.
        try {
            if (!isRecording()) {
                boolean isSuccessful = prepareVideoRecorder(videoPath);
                if (isSuccessful) {
                    mMediaRecorder.start();
                } else {
                    // prepareVideoRecorder has already released the recorder on failure, so this
                    // call finds it null and only repeats the surface and AVMCam steps.
                    releaseMediaRecorder();
                }
                isRecording.set(isSuccessful);
                GlobalLogger.INSTANCE.info(TAG, "start recorded" + (isSuccessful ? " successful " : " failed"));
            } else {
                // 打印当前正在录制的文件
                GlobalLogger.INSTANCE.info(TAG, "recording... " + (mOutputFile != null ? mOutputFile.getAbsolutePath() : "null"));
            }
        } catch (final Exception e) {
            // 录制发生错误
            e.printStackTrace();
            CommonUtils.logError(TAG, "start recorded error");
            CommonUtils.logException(TAG, e);
            // 释放录制资源
            releaseMediaRecorder();
        }
        // The flag is set only after start() returns. If start() throws, the result is therefore
        // false.
        return isRecording.get();
    }


    /**
     * 停止录制
     */
    @Override
    public boolean stopRecord() {
        // Returns true whenever a recording was running, even if stop() threw. In that case the
        // output file is deleted, because it holds no usable video. Either way the recorder is
        // released and the flag is cleared.
        if (isRecording() && mMediaRecorder != null) {
            try {
                mMediaRecorder.stop();
            } catch (RuntimeException stopException) {
                stopException.printStackTrace();
                // 处理 stop() is called immediately after start().
                CommonUtils.logError(TAG, "RuntimeException: stop() is called immediately after start() " + stopException.getMessage());
                // 结束录制, 删除短视频
                mOutputFile.delete();
            }
            // 不论录制是否正常, 都释放资源
            releaseMediaRecorder();
            GlobalLogger.INSTANCE.info(TAG, "stop record success.");
            isRecording.set(false);
            return true;
        }
        return false;
    }
}
