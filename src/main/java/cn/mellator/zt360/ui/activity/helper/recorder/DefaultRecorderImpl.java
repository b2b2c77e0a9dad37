/*
 * Drives the DVR camera and video recording for the surround-view screen. Construction wires up
 * the camera, AVM signal, rotation and bus listeners. init() opens the camera, either directly or
 * through the handler, starts the record manager, and asks the load listener once to show a
 * fragment chosen by camera count. Record requests pass the gate checks in startRecordMandatory
 * and end as messages on sHandler, which also receives raw AVM signal numbers as message ids.
 * Ignition-on reopens the camera after one second and restores the view, and the stepped 90-degree
 * panorama rotation may start backstage recording once it reaches 270.
 */
package cn.mellator.zt360.ui.activity.helper.recorder;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import cn.mellator.zt360.R;
import cn.mellator.zt360.camera.CameraListener;
import cn.mellator.zt360.common.DVRApplication;
import cn.mellator.zt360.common.DVRPreference;
import cn.mellator.zt360.dvr.BaseDVR;
import cn.mellator.zt360.dvr.RecordListener;
import cn.mellator.zt360.library.common.helper.ChannelUtils;
import cn.mellator.zt360.live.RemoteControlManager;
import cn.mellator.zt360.media.RecordManager;
import cn.mellator.zt360.permission.PermissionsManager;
import cn.mellator.zt360.ui.activity.LenActivity;
import cn.mellator.zt360.ui.activity.helper.carstatus.CarGear;
import cn.mellator.zt360.ui.activity.helper.carstatus.CarStatusImpl;
import cn.mellator.zt360.ui.fragment.CameraDrawer;
import cn.mellator.zt360.ui.fragment.setting.impl.ViewSettingImpl;
import cn.mellator.zt360.ui.view.FreeFormManager;
import cn.mellator.zt360.util.AppUtils;
import cn.mellator.zt360.util.Constant;
import cn.mellator.zt360.util.SPHelper;
import cn.mellator.zt360.util.handler.ThreadHandler;
import cn.mellator.zt360.util.listener.PanoramaAnimationListener;
import cn.mellator.zt360.util.listener.RotateManager;
import cn.mellator.zt360.widget.toolbar.ToolbarView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.megaview.avm.AVM;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import app.log.GlobalLogger;

import toast.ToastHelper;

public class DefaultRecorderImpl implements IRecorder {

    private static final String sTag = "DefaultRecorderImpl";

    /**
     * Message ids 110 to 301 are matched against AVM signal numbers, which sOnSignalListener
     * forwards unchanged as Message.what.
     */
    private static final int MSG_INIT_SUCCESS = 110;
    private static final int MSG_INIT_FAILED = 111;
    private static final int MSG_NO_STORAGE = 112;
    private static final int MSG_NO_PERMISSION = 113;

    private static final int MSG_ACC_ON = 300;
    private static final int MSG_BEGIN_ANIMATION = 301;
    private static final int MSG_ROTATE_COMPLETE = 150;
    private static final int MSG_ROTATE_INTERRUPT = 152;

    /**
     * Internal requests use 2001 to 2004, so they share sHandler's queue with the signal numbers
     * without colliding.
     */
    private static final int MSG_STOP_RECORDING = 2001;
    private static final int MSG_INIT_DVR = 2002;
    private static final int MSG_CHECK_STORAGE_AVAILABLE_SPACE = 2003;
    private static final int MSG_RESTART_RECORD = 2004;

    /**
     * Serializes the load-listener read in loadFragment.
     */
    private final Object lockFragmentInit = new Object();
    /**
     * Set by the first UI callback from initDvrSuccess and never cleared, so loadFragment runs at
     * most once per instance.
     */
    private final AtomicBoolean enterLoadFragment = new AtomicBoolean(false);

    private final Context sContext;
    private final BaseDVR sBaseDvr;
    private final RecordManager sRecordManager;
    private final RecorderRetry sRecorderRetry;

    /**
     * Set by the record manager's onInitFinished callback; isRecordable needs it true.
     */
    private boolean sIsInitFinished = false;

    private MyPanoramaAnimationListener sMyPanoramaAnimationListener;
    private OnLoadListener sOnLoadListener;
    private OnRecordListener sOnRecordListener;
    private ToolbarView sToolbarView;

    /**
     * The anonymous listener and handler fields are initialized before this body runs, so
     * registering them here passes non-null objects even though they are declared further down.
     */
    public DefaultRecorderImpl(Context context) {
        sContext = context;

        sBaseDvr = ((DVRApplication) context.getApplicationContext()).getDVR();
        sRecordManager = RecordManager.getInstance(context);
        sRecorderRetry = new RecorderRetry(this);

        sMyPanoramaAnimationListener = new MyPanoramaAnimationListener();
        RotateManager.INSTANCE.add(sMyPanoramaAnimationListener);

        sBaseDvr.setCameraListener(sCameraListener);
        AVM.setOnSignalListener(sOnSignalListener);

        BusUtils.register(this);
        GlobalLogger.INSTANCE.debug(sTag, "DefaultRecorderImpl");
    }

    /**
     * Runs on sHandler one second after onAccOn; reopening the camera also starts recording
     * through openCameraAndStartPreview.
     */
    private void accOn() {
        GlobalLogger.INSTANCE.debug(sTag, "accOn open camera");
        openCameraAndStartPreview();
        reanimation();
    }

    /**
     * True only when the configured record path currently exists on disk.
     */
    private boolean checkPath() {
        String path = DVRPreference.getInstance(sContext).getRecordPath();
        return FileUtils.isFileExists(path);
    }

    private boolean checkPermission() {
        return PermissionsManager.getInstance().hasPermission(sContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Runs on sHandler for MSG_INIT_DVR; a false result is only logged and no fragment is loaded.
     */
    private void initDvr() {
        boolean result = sBaseDvr.openCamera();
        GlobalLogger.INSTANCE.debug(sTag, "initDvr result=" + result);
        if (result) {
            initDvrSuccess();
        }
    }

    /**
     * Shared completion path for both init branches. It attaches the restart-on-error callback and
     * starts the record manager, then moves to the UI thread, because the caller may be sHandler's
     * thread.
     */
    private void initDvrSuccess() {
        if (sBaseDvr.mFrontCamera.mCamera != null) {
            sBaseDvr.mFrontCamera.mCamera.setErrorCallback(sErrorCallback);
        }
        initRecordManager();
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // getAndSet makes the load one-shot even if init completes more than once.
                if (!enterLoadFragment.getAndSet(true)) {
                    try {
                        GlobalLogger.INSTANCE.debug(sTag, "start load fragment");
                        loadFragment();
                    } finally {
                        GlobalLogger.INSTANCE.debug(sTag, "finally load fragment");
                    }
                } else {
                    GlobalLogger.INSTANCE.warn(sTag, "loading...fragment...");
                }
            }
        });
    }

    private void initRecordManager() {
        sRecordManager.registerListener(sRecordListener);
        sRecordManager.init();
    }

    private boolean isRecordEnable() {
        return SPHelper.getBooleanValue("videoRecorder", false);
    }

    /**
     * Picks the fragment tag from the camera count. A count of 1 gives record_fragment and also
     * points CameraDrawer.rootPath at the app files directory; 2 and 4 give prefixed tags; any
     * other count leaves the tag empty. The listener always receives a null fragment and must work
     * from the tag.
     */
    private void loadFragment() {
        String tag = "";
        switch (sBaseDvr.getCameraCount()) {
            case 1:
                tag = "record_fragment";
                CameraDrawer.rootPath = sContext.getFilesDir().getAbsolutePath() + File.separator;
                break;
            case 2:
                tag = "2record_fragment";
                break;
            case 4:
                tag = "4record_fragment";
                break;
        }

        synchronized (lockFragmentInit) {
            GlobalLogger.INSTANCE.debug(sTag, "loadFragment tag=" + tag);
            if (sOnLoadListener != null) {
                sOnLoadListener.onFragment(null, tag);
            } else {
                GlobalLogger.INSTANCE.warn(sTag, "The fragment(" + null + ") to be loaded is empty, " + "or the listener(" + sOnLoadListener + ") is empty.");
            }
        }
    }

    /**
     * Re-registers the camera listener and error callback because the front camera may have been
     * released. Preview goes to CameraDrawer's shared surface texture, and startRecord follows
     * only if preview did not throw; exceptions are printed and swallowed.
     */
    private void openCameraAndStartPreview() {
        GlobalLogger.INSTANCE.debug(sTag, "openCameraAndStartPreview");
        sBaseDvr.setCameraListener(sCameraListener);
        if (sBaseDvr.mFrontCamera.openCamera()) {
            if ((sBaseDvr.mFrontCamera.mCamera != null)) {
                sBaseDvr.mFrontCamera.mCamera.setErrorCallback(sErrorCallback);
            }
            try {
                sBaseDvr.frontCameraStartPreview(CameraDrawer.surfaceTexture);
                startRecord();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Restores the view after ignition-on. With steering start enabled and the gear out of
     * reverse, it sends the 3D view command. Otherwise it picks the back or top view by gear,
     * which relies on setToolbarView having been called, and posts a start-record event when
     * backstage recording is on.
     */
    private void reanimation() {
        if (ViewSettingImpl.getInstance().getSteeringStart() && CarStatusImpl.getInstance().getCarGear() == CarGear.UN_REVERSE) {
            Constant.CmdView3D.VIEW_3D.send();
        } else {
            if (CarStatusImpl.getInstance().getCarGear() == CarGear.REVERSE) {
                sToolbarView.onClickBackView();
            } else {
                sToolbarView.onClickTopView();
            }

            if (DVRPreference.getInstance(sContext).isBackstageRecord()) {
                GlobalLogger.INSTANCE.debug(sTag, "reanimation start recorder");
                Constant.BusTag.postStartRecord();
            }
        }
    }

    /**
     * If the DVR is already initialized, completion runs synchronously on the caller's thread;
     * otherwise opening is deferred to sHandler.
     */
    public void init() {
        GlobalLogger.INSTANCE.debug(sTag, "fun init");
        if (sBaseDvr.isHaveInit()) {
            GlobalLogger.INSTANCE.debug(sTag, "isHaveInit");
            initDvrSuccess();
        } else {
            sHandler.sendEmptyMessage(MSG_INIT_DVR);
        }
    }

    @Override
    public boolean isInitialized() {
        return sBaseDvr.isHaveInit();
    }

    @Override
    public boolean isRecordable() {
        // Recording needs both the record manager initialized and AVM reporting its first frame;
        // onAccOn resets that flag to 0.
        GlobalLogger.INSTANCE.debug(sTag, "sIsInitFinished=" + sIsInitFinished + ", firstFrameFlag=" + AVM.firstFrameFlag);
        return sIsInitFinished && (AVM.firstFrameFlag == 1);
    }

    @Override
    public boolean isRecording() {
        return sRecordManager.isRecording();
    }

    /**
     * Clears the first-frame flag so recording is refused until a new frame arrives, sends two AVM
     * commands, and defers camera reopening by 1000 ms through MSG_ACC_ON.
     */
    public void onAccOn() {
        GlobalLogger.INSTANCE.debug(sTag, "onAccOn -- delay 1000ms open camera");
        AVM.firstFrameFlag = 0;
        AVM.avmSetCmd(0x45, 1);
        AVM.avmSetCmd(0x00, 0x14);
        sHandler.sendEmptyMessageDelayed(MSG_ACC_ON, 1000);
    }

    /**
     * Stops recording and releases the front camera before reopening it, which restarts both
     * preview and recording.
     */
    public void onCameraFrameError() {
        GlobalLogger.INSTANCE.debug(sTag, "onCameraFrameError");
        sRecordManager.stopRecord();
        sBaseDvr.mFrontCamera.release();
        openCameraAndStartPreview();
    }

    /**
     * Like the other record controls, this does nothing on the JF channel. The handler stops
     * recording, then starts it again 2000 ms later.
     */
    @Override
    public void restartRecord() {
        if (ChannelUtils.Companion.isJfChannel()) return;
        sHandler.sendEmptyMessage(MSG_RESTART_RECORD);
    }

    @Override
    public void stopRecord() {
        if (ChannelUtils.Companion.isJfChannel()) return;
        sHandler.sendEmptyMessage(MSG_STOP_RECORDING);
    }

    /**
     * Refuses while a live stream is running and leaves the stream alone; startRecordMandatory
     * stops the stream first instead.
     */
    @Override
    public void startRecord() {
        if (ChannelUtils.Companion.isJfChannel()) return;

        if (RemoteControlManager.Companion.get().getMLiveCameraImpl().isLiving()) {
            GlobalLogger.INSTANCE.debug(sTag, "直播中无法开启录制");
        } else {
            startRecordMandatory();
        }
    }

    /**
     * Checks run in a fixed order and the first failure returns: recording setting enabled, DVR
     * initialized, not already recording, recordable, record path exists, storage permission
     * granted. Only two failures do more than log. A missing init starts init and schedules a
     * retry through RecorderRetry, and missing permission shows a toast through the handler.
     */
    @Override
    public void startRecordMandatory() {
        if (ChannelUtils.Companion.isJfChannel()) return;

        if (RemoteControlManager.Companion.get().getMLiveCameraImpl().isLiving()) {
            GlobalLogger.INSTANCE.debug(sTag, "强制停止直播");
            RemoteControlManager.Companion.get().getMLiveCameraImpl().stopPreviewDataCallback("car_auto_stop");
        }

        if (!isRecordEnable()) {
            GlobalLogger.INSTANCE.warn(sTag, "Failed to start recording video, " + "The recording function is not turned on.");
            return;
        }

        if (!isInitialized()) {
            GlobalLogger.INSTANCE.warn(sTag, "Failed to start recording video, not initialized.");
            init();
            sRecorderRetry.retry();
            return;
        }

        if (isRecording()) {
            GlobalLogger.INSTANCE.warn(sTag, "Video is already being recorded.");
            return;
        }

        if (!isRecordable()) {
            GlobalLogger.INSTANCE.warn(sTag, "Failed to start recording video. " + "The recording video should be turned on after the preview.");
            return;
        }

        if (!checkPath()) {
            String path = DVRPreference.getInstance(sContext).getRecordPath();
            String msg = "Failed to start recording video. " + "The storage file path(" + path + ") does not exist, please insert the U disk.";
            GlobalLogger.INSTANCE.warn(sTag, msg);
            return;
        }

        GlobalLogger.INSTANCE.debug("ActivityGone", "startRecord");
        if (checkPermission()) {
            // The handler case for this message starts the record manager directly.
            sHandler.sendEmptyMessage(MSG_CHECK_STORAGE_AVAILABLE_SPACE);
        } else {
            sHandler.sendEmptyMessage(MSG_NO_PERMISSION);
            GlobalLogger.INSTANCE.warn(sTag, "Failed to start recording video. " + "No permission to read and write files.");
        }
    }

    @Override
    public void takePicture(String path) {
        sBaseDvr.takePicture(path);
    }

    public void setOnLoadListener(OnLoadListener listener) {
        sOnLoadListener = listener;
    }

    public void setOnRecordListener(OnRecordListener listener) {
        sOnRecordListener = listener;
    }

    public void setToolbarView(ToolbarView view) {
        sToolbarView = view;
    }

    /**
     * Camera failures only show toasts; none of these callbacks retries.
     */
    private final CameraListener sCameraListener = new CameraListener() {

        @Override
        public void onOpenCameraFailed() {
            GlobalLogger.INSTANCE.debug(sTag, "onOpenCameraFailed");
            ToastHelper.show(R.string.open_camera_failed);
        }

        @Override
        public void onStartPreviewFailed() {
            GlobalLogger.INSTANCE.debug(sTag, "onStartPreviewFailed");
            ToastHelper.show(R.string.preview_failed);
        }

        @Override
        public void onTakePictureFailed(String filePath) {
            GlobalLogger.INSTANCE.debug(sTag, "onTakePictureFailed " + filePath);
            ToastHelper.show(R.string.take_picture_failed);
        }

        // An empty path, or any path other than the fixed snapshot file (compared
        // case-insensitively), only gets a toast with the path appended. The fixed file opens
        // LenActivity unless free-form mode is active, sends the split command and posts a capture
        // event with false.
        @Override
        public void onTakePictureSuccess(String filePath) {
            GlobalLogger.INSTANCE.debug(sTag, "onTakePictureSuccess " + filePath);
            if (TextUtils.isEmpty(filePath) || !"/sdcard/avm/pic.jpg".equalsIgnoreCase(filePath)) {
                ToastHelper.showText(StringUtils.getString(R.string.take_picture_success) + " " + filePath, false);
            } else {
                if (!FreeFormManager.Companion.get().isInFreeform()) {
                    ActivityUtils.startActivity(new Intent(sContext, LenActivity.class));
                }
                Constant.CmdCommon.SPLIT_PICTURE.send();
                ToastHelper.show(R.string.take_picture_success);
                Constant.BusTag.postCameraCapture(false);
            }
        }
    };

    /**
     * Passes AVM signal numbers straight to sHandler as message ids and drops the three
     * parameters; numbers without a case reach the default branch.
     */
    private final AVM.OnSignalListener sOnSignalListener = new AVM.OnSignalListener() {
        @Override
        public void onSignal(int msg, int param1, int param2, int param3) {
            GlobalLogger.INSTANCE.debug(sTag, "onSignal -> msg=" + msg + ", param1=" + param1 + ", param2=" + param2 + ", param3=" + param3);
            sHandler.sendEmptyMessage(msg);
        }
    };

    /**
     * Registered on the front camera in both open paths.
     */
    private final android.hardware.Camera.ErrorCallback sErrorCallback = new android.hardware.Camera.ErrorCallback() {
        @Override
        public void onError(int error, android.hardware.Camera mCamera) {
            GlobalLogger.INSTANCE.warn(sTag, "onError -> error=" + error);
            // Reboot throttle. The stored time defaults to 0, so the first error always takes the
            // first branch. Example: last stored time T, error at T+30000 gives interval 30000,
            // which is not above 60000, so AppUtils.exitApp() runs. Math.abs also covers a clock that was set
            // back.
            long currentTime = SPHelper.getLongValue("CAMERA_ERROR_REBOOT_TIME", 0);
            long interval = System.currentTimeMillis() - currentTime;
            GlobalLogger.INSTANCE.warn(sTag, "reboot condition interval " + interval);
            // The relaunch stores the time first, so a repeat error within a minute exits instead
            // of relaunching again.
            if ((Math.abs(interval)) > 60 * 1000) {
                GlobalLogger.INSTANCE.warn(sTag, "reboot");
                SPHelper.setLong("CAMERA_ERROR_REBOOT_TIME", System.currentTimeMillis());
                com.blankj.utilcode.util.AppUtils.relaunchApp(true);
            } else {
                com.blankj.utilcode.util.AppUtils.exitApp();
            }
        }
    };

    /**
     * Registered in initRecordManager. Both a failed and a normal stop map to
     * OnRecordListener.onStop.
     */
    private final RecordListener sRecordListener = new RecordListener() {

        @Override
        public void onInitFinished() {
            sIsInitFinished = true;
            // Notifies RecorderRetry, which startRecordMandatory armed when init was missing.
            sRecorderRetry.setInitFinished();
            GlobalLogger.INSTANCE.debug(sTag, "onInitFinished");
        }

        @Override
        public void onStartRecord() {
            GlobalLogger.INSTANCE.debug(sTag, "onStartRecord");
            if (sOnRecordListener != null) {
                sOnRecordListener.onStart();
            }
        }

        @Override
        public void onFreshTime(String time) {

        }

        @Override
        public void onRecordFailed(String message) {
            GlobalLogger.INSTANCE.debug(sTag, "onRecordFailed -> reason=" + message);
            if (sOnRecordListener != null) {
                sOnRecordListener.onStop();
            }
        }

        @Override
        public void onStopRecord() {
            GlobalLogger.INSTANCE.debug(sTag, "onStopRecord");
            if (sOnRecordListener != null) {
                sOnRecordListener.onStop();
            }
        }

        @Override
        public void onNextRecord() {
            GlobalLogger.INSTANCE.debug(sTag, "onNextRecord");
        }
    };

    /**
     * Serial queue for init, record start and stop, and signal-driven work, so requests run one at
     * a time in the order they were sent.
     */
    private final ThreadHandler sHandler = new ThreadHandler("DefaultRecorderImpl_t_h") {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            GlobalLogger.INSTANCE.debug(sTag, "handleMessage loop=" + getLooper() + ", msg=" + msg);
            switch (msg.what) {
                case MSG_INIT_DVR:
                    initDvr();
                    break;
                case MSG_INIT_FAILED:
                    ToastHelper.show(R.string.open_camera_failed);
                    break;
                case MSG_NO_STORAGE:
                    ToastHelper.show(R.string.storage_not_exit);
                    break;
                case MSG_NO_PERMISSION:
                    ToastHelper.show(R.string.no_storage_permission);
                    break;
                case MSG_ACC_ON:
                    accOn();
                    break;
                case MSG_BEGIN_ANIMATION:
                    Constant.CmdCommon.start360Animation();
                    break;
                case MSG_ROTATE_COMPLETE:
                    RotateManager.INSTANCE.onComplete();
                    break;
                case MSG_ROTATE_INTERRUPT:
                    RotateManager.INSTANCE.onInterrupt(1);
                    break;
                case MSG_CHECK_STORAGE_AVAILABLE_SPACE:
                    sRecordManager.startRecord();
                    break;
                case MSG_RESTART_RECORD:
                    // stopRecord only queues MSG_STOP_RECORDING, which runs before the delayed
                    // start because it is queued immediately.
                    stopRecord();
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startRecord();
                        }
                    }, 2000);
                    break;
                case MSG_STOP_RECORDING:
                    sRecordManager.stopRecord();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Receives panorama rotation events from RotateManager; registered in the constructor.
     */
    public final class MyPanoramaAnimationListener implements PanoramaAnimationListener {

        @Override
        public void onRotateStart() {
            GlobalLogger.INSTANCE.debug(sTag, "MyPanoramaAnimationListener onStart");
            CarStatusImpl.getInstance().setRotateBegin(true);
        }

        @Override
        public void onRotating(int rotate) {
            GlobalLogger.INSTANCE.debug(sTag, "MyPanoramaAnimationListener onRotating rotate=" + rotate);
        }

        @Override
        public void onComplete() {
            GlobalLogger.INSTANCE.debug(sTag, "MyPanoramaAnimationListener onComplete");

            // rotateFlag 1 drives a stepped turn. Each completion at a multiple of 90 waits 800
            // ms, then sends the angle plus 90 and stores it back in AVM.angle. Example: 0 sends
            // 90, then 180, then 270. At 270 the flag clears, the toolbar's default-angle view is
            // reset and backstage recording may start. Angles that are not a multiple of 90 do
            // nothing.
            if (AVM.rotateFlag == 1) {
                try {
                    if ((AVM.angle % 360) == 270) {
                        AVM.rotateFlag = 0;
                        // Each sleep blocks whichever thread delivers this callback for 800 ms.
                        Thread.sleep(800);
                        if (sToolbarView != null) {
                            sToolbarView.setDefaultAngleView(false);
                        }
                        if (DVRPreference.getInstance(sContext).isBackstageRecord()) {
                            startRecord();
                        }
                    } else if ((AVM.angle % 90) == 0) {
                        Thread.sleep(800);
                        AVM.avmSetCmd(0x07, AVM.angle += 90);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // Runs on every completion, stepped or not, after the rotation logic.
            AppUtils.startUpWithVoiceAppNow(sContext);

            CarStatusImpl.getInstance().setRotateComplete(true);
        }

        @Override
        public void onInterrupt(int detail) {
            // An interrupted rotation skips the stepping and runs only the completion tail.
            GlobalLogger.INSTANCE.debug(sTag, "MyPanoramaAnimationListener onInterrupt code=" + detail);

            AppUtils.startUpWithVoiceAppNow(sContext);
            CarStatusImpl.getInstance().setRotateComplete(true);
        }

        @Override
        public void reset() {

        }
    }

    /**
     * Implemented by the host to place the record fragment named by the tag.
     */
    public interface OnLoadListener {

        void onFragment(Fragment fragment, String tag);
    }

    /**
     * Called from the record manager callbacks.
     */
    public interface OnRecordListener {

        void onStart();

        void onStop();
    }
}
