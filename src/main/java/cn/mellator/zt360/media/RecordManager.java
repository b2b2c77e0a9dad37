package cn.mellator.zt360.media;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;

import app.log.GlobalLogger;

import cn.mellator.zt360.camera.BaseCamera;
import cn.mellator.zt360.camera.doer.MediaRecorderDoer;
import cn.mellator.zt360.common.DVRApplication;
import cn.mellator.zt360.common.DVRPreference;
import cn.mellator.zt360.dvr.BaseDVR;
import cn.mellator.zt360.dvr.CameraDirection;
import cn.mellator.zt360.dvr.RecordListener;
import cn.mellator.zt360.dvr.RecordListenerHelper;
import cn.mellator.zt360.dvr.storage.DefaultStorage;
import cn.mellator.zt360.ui.fragment.setting.impl.VideoSettingImpl;
import cn.mellator.zt360.util.Constant;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.io.File;

/**
 * Loop recording of the DVR's front camera into &lt;record path&gt;/MEGAVIEW/front as
 * f_yyyyMMdd_HHmmss.ts clips of the video-time setting's length. Before each clip the oldest files
 * are deleted until more than 1 GiB is free. Events go to RecordListenerHelper, where one listener
 * is registered at a time.
 */
public class RecordManager {
    private static final String TAG = "RecordManager";

    /**
     * The next clip's file is handed to the recorder this long before the current clip ends.
     */
    private static final long NEXT_FILE_LEAD_MS = 3000L;

    private static volatile RecordManager sInstance;

    private final Context mContext;
    private final Handler mHandler;
    private RecordListener mListener;

    private final Runnable mNextClip = new Runnable() {
        @Override
        public void run() {
            nextClip();
        }
    };

    private RecordManager(Context context) {
        mContext = context;
        HandlerThread thread = new HandlerThread("RecordManager");
        thread.start();
        mHandler = new Handler(thread.getLooper());
    }

    public static RecordManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (RecordManager.class) {
                if (sInstance == null) {
                    Context app = context.getApplicationContext();
                    sInstance = new RecordManager(app != null ? app : context);
                }
            }
        }
        return sInstance;
    }

    /**
     * Replaces the listener registered before, if any.
     */
    public synchronized void registerListener(RecordListener listener) {
        RecordListenerHelper helper = RecordListenerHelper.getInstance();
        if (mListener != null) {
            helper.removeListener(mListener);
        }
        mListener = listener;
        if (listener != null) {
            helper.addListener(listener);
        }
    }

    public synchronized void unRegisterListener() {
        if (mListener != null) {
            RecordListenerHelper.getInstance().removeListener(mListener);
            mListener = null;
        }
    }

    /**
     * Makes the clip folders (when the record path is there) and reports onInitFinished.
     */
    public void init() {
        DVRPreference preference = DVRPreference.getInstance(mContext);
        if (FileUtils.isFileExists(preference.getRecordPath())) {
            FileUtils.createOrExistsDir(preference.getFrontVideoPath());
            FileUtils.createOrExistsDir(preference.getLockPath());
        }
        RecordListenerHelper.getInstance().onInitFinished();
    }

    public boolean isRecording() {
        BaseCamera camera = frontCamera();
        return camera != null && camera.isRecording();
    }

    public synchronized void startRecord() {
        BaseCamera camera = frontCamera();
        if (camera == null || camera.mCamera == null) {
            fail("camera is not open");
            return;
        }
        if (camera.isRecording()) {
            GlobalLogger.INSTANCE.info(TAG, "already recording");
            return;
        }
        String path = nextFilePath();
        if (path == null) {
            fail("not enough storage space");
            return;
        }
        Camera.Size size = previewSize(camera.mCamera);
        MediaRecorderDoer doer = new MediaRecorderDoer(camera.mCamera,
                size != null ? size.width : 0, size != null ? size.height : 0);
        if (!camera.startRecord(doer, path)) {
            fail("recorder did not start");
            return;
        }
        GlobalLogger.INSTANCE.info(TAG, "recording " + path);
        RecordListenerHelper.getInstance().onStartRecord();
        mHandler.postDelayed(mNextClip, firstHandOver());
    }

    public synchronized void stopRecord() {
        mHandler.removeCallbacks(mNextClip);
        BaseCamera camera = frontCamera();
        if (camera != null && camera.isRecording()) {
            camera.stopRecord();
            GlobalLogger.INSTANCE.info(TAG, "recording stopped");
            RecordListenerHelper.getInstance().onStopRecord();
        }
    }

    /**
     * Hands the recorder the next clip's file; when it refuses, the recording restarts in it.
     */
    private synchronized void nextClip() {
        BaseCamera camera = frontCamera();
        if (camera == null || !camera.isRecording()) {
            return;
        }
        String path = nextFilePath();
        boolean handedOver = false;
        if (path != null) {
            try {
                handedOver = camera.nextRecord(path);
            } catch (RuntimeException e) {
                GlobalLogger.INSTANCE.warn(TAG, "next clip refused: " + e);
            }
        }
        if (handedOver) {
            RecordListenerHelper.getInstance().onNextRecord();
            mHandler.postDelayed(mNextClip, clipDuration());
        } else {
            camera.stopRecord();
            RecordListenerHelper.getInstance().onStopRecord();
            startRecord();
        }
    }

    /**
     * A new clip path in the front folder after making room, or null when there is no room.
     */
    private String nextFilePath() {
        DVRPreference preference = DVRPreference.getInstance(mContext);
        String dir = preference.getFrontVideoPath();
        if (!FileUtils.createOrExistsDir(dir) && FileUtils.isFileExists(preference.getRecordPath())) {
            // the storage is mounted but can't be written
            Constant.BusTag.postUDiskError();
            return null;
        }
        if (!DefaultStorage.INSTANCE.ensureStorageSpace(dir)) {
            return null;
        }
        String name = CameraDirection.FRONT.getPrefix()
                + TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyyMMdd_HHmmss")) + ".ts";
        return new File(dir, name).getAbsolutePath();
    }

    private long clipDuration() {
        Integer duration = VideoSettingImpl.getInstance().videoTime().getValue();
        return duration != null && duration > 0 ? duration : DVRPreference.getInstance(mContext).getRecordDuration();
    }

    private long firstHandOver() {
        long duration = clipDuration();
        return duration > 2 * NEXT_FILE_LEAD_MS ? duration - NEXT_FILE_LEAD_MS : duration / 2;
    }

    private void fail(String reason) {
        GlobalLogger.INSTANCE.warn(TAG, "start record failed: " + reason);
        RecordListenerHelper.getInstance().onRecordFailed(reason);
    }

    private static Camera.Size previewSize(Camera camera) {
        try {
            return camera.getParameters().getPreviewSize();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static BaseCamera frontCamera() {
        DVRApplication app = DVRApplication.getInstance();
        BaseDVR dvr = app != null ? app.getDVR() : null;
        return dvr != null ? dvr.mFrontCamera : null;
    }
}
