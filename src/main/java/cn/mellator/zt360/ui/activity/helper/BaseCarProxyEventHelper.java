/*
 * Turns car events into camera view switches and into a timed move of the app to the background.
 * All work runs on one handler backed by its own HandlerThread. showAngleView posts
 * AngleViewRunnable, which triggers the toolbar's view switch. reverseRunnable reads the gear and,
 * when it changes, either shows the rear view or starts the hide countdown and shows the front
 * view. The delay methods reset a countdown that AppGroundRunnable ticks down once a second before
 * it checks the car state and backgrounds the app. The pending angle, the remaining delay and the
 * queued callbacks are all changed under one lock.
 */
package cn.mellator.zt360.ui.activity.helper;

import android.app.Activity;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import androidx.lifecycle.LifecycleObserver;

import cn.mellator.zt360.common.ClickAdditional;
import cn.mellator.zt360.common.DVRPreference;
import cn.mellator.zt360.common.car.AppInfo;
import cn.mellator.zt360.ui.activity.RecordActivity;
import cn.mellator.zt360.ui.activity.helper.carstatus.CarGear;
import cn.mellator.zt360.ui.activity.helper.carstatus.CarStatusImpl;
import cn.mellator.zt360.ui.activity.helper.carstatus.ICarStatus;
import cn.mellator.zt360.ui.activity.helper.door.Door;
import cn.mellator.zt360.ui.activity.helper.door.IDoor;
import cn.mellator.zt360.ui.fragment.setting.impl.ViewSettingImpl;
import cn.mellator.zt360.ui.view.FreeFormManager;
import cn.mellator.zt360.util.AppUtils;
import cn.mellator.zt360.util.ClickAdditionalManager;
import cn.mellator.zt360.util.Constant;
import cn.mellator.zt360.util.FragmentLifecycleUtils;
import cn.mellator.zt360.util.ToolbarPositionHelper;
import cn.mellator.zt360.util.listener.RotateManager;
import cn.mellator.zt360.widget.toolbar.IToolbar;

import com.blankj.utilcode.util.ActivityUtils;
import com.megaview.avm.AVM;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import radar.Radar;
import radar.RadarImpl;

import app.log.GlobalLogger;

/**
 * 事件辅助处理基类
 */
public abstract class BaseCarProxyEventHelper implements IDoor, LifecycleObserver, Cancellable {

    public static final String sTag = "CarProxyEventHelper";

    /**
     * Starts as UN_REVERSE, so a first UN_REVERSE reading in reverseRunnable counts as no change
     * and does nothing.
     */
    public CarGear curCarGear = CarGear.UN_REVERSE;

    public ICarStatus iCarStatus;

    /**
     * Set from outside; AppGroundRunnable will not background the app while any of these three
     * flags is true.
     */
    public boolean isLampTurn;
    public boolean isDoubleLampTurn;
    public boolean isDoorOpen;

    /**
     * Guards the handler's pending-callback updates in showAngleView, cancelDelayHideView and the
     * hide countdown.
     */
    private final Object lock = new Object();

    /**
     * {@link RecordActivity}
     */
    public WeakReference<Activity> mWeakActivity;

    /**
     * Like mWeakActivity, this must be set before the runnables run, because both are used without
     * a null check.
     */
    public IToolbar mIToolbar;

    /**
     * One instance is reused, so a new showAngleView call replaces a pending switch instead of
     * queueing another.
     */
    private final AngleViewRunnable angleViewRunnable = new AngleViewRunnable();

    public class AngleViewRunnable implements Runnable {

        private static final String TAG = "AngleViewRunnable";
        /**
         * Written under lock by showAngleView and read on the handler thread.
         */
        @AngleView
        private int angleView;

        @Override
        public void run() {
            GlobalLogger.INSTANCE.info(sTag, "angle view:" + angleView);
            // Stops when the activity is gone or calibration mode is on, so neither case switches
            // views.
            if (mWeakActivity.get() == null) {
                GlobalLogger.INSTANCE.warn(TAG, "activity is empty!!! or activity.mRecordToolsStatus is empty!!!");
                return;
            }
            if (Constant.CmdCommon.isCalibrationMode()) {
                GlobalLogger.INSTANCE.info(TAG, "in calibration mode");
                return;
            }
            ClickAdditionalManager.getInstance().setClickAdditional(ClickAdditional.KEEP);

            switch (angleView) {
                case AngleView.LEFT:
                    mIToolbar.onClickLeftView();
                    break;
                case AngleView.FRONT:
                    AVM.avmSetCmd(1, 0);
                    // The front track-line option is reapplied from the saved view settings before
                    // the top view is selected.
                    com.megaview.avm.AvmOptions.setFrontTrackLineEnabled(ViewSettingImpl.getInstance().getFrontTrackLine());
                    mIToolbar.onClickTopView();
                    break;
                case AngleView.RIGHT:
                    mIToolbar.onClickRightView();
                    break;
                case AngleView.BACK:
                    mIToolbar.onClickBackView();
                    break;
                case AngleView.NARROW:
                    mIToolbar.onClickNarrowView();
                    break;
                case AngleView.BACK_AND_REVERSE:
                    AVM.avmSetCmd(1, 1);
                    // 准备切入的视角需要处理一下
                    com.megaview.avm.AvmOptions.setBackTrackLineEnabled(ViewSettingImpl.getInstance().getBackTrackLine());
                    mIToolbar.onClickBackView();
                    // 倒车处于后台的时候也需要拉起程序
                    if (isAppIsInBackground() || FreeFormManager.Companion.get().isInFreeform()) {
                        AppUtils.foregroundApp(true);
                    }
                    break;
                // THREE_D, and any other value, only logs and sets the KEEP click flag.
                case AngleView.THREE_D:
                default:
                    break;
            }
        }
    }

    /**
     * 响应倒车信号的改变
     */
    public final Runnable reverseRunnable = new Runnable() {
        @Override
        public void run() {
            RotateManager.INSTANCE.onInterrupt(1);

            CarGear iCarGear = iCarStatus.getCarGear();

            GlobalLogger.INSTANCE.info(sTag, "Currently gear=" + iCarGear);

            // Only a gear change acts; repeated readings of the same gear return here.
            if (iCarGear == curCarGear) {
                return;
            }
            curCarGear = iCarGear;

            // Brings the app forward, then blocks this thread and polls every 300 ms until AVM
            // reports it is initialized. There is no timeout, and an interrupt is only printed
            // before polling continues.
            if (!AVM.isInitSuccessful()) {
                foregroundApp();
                GlobalLogger.INSTANCE.info(sTag, "Waiting for AVM initialize...");
                do {
                    try {
                        TimeUnit.MILLISECONDS.sleep(300L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } while (!AVM.isInitSuccessful());

                GlobalLogger.INSTANCE.info(sTag, "AVM initialization is complete.");
            }

            // Reverse shows the rear view; leaving reverse starts the hide countdown with the
            // configured stay time and shows the front view. Any other gear only updates
            // curCarGear.
            if (iCarGear == CarGear.REVERSE) {
                // 挂入倒档时
                showAngleView(AngleView.BACK_AND_REVERSE);
            } else if (iCarGear == CarGear.UN_REVERSE) {
                delayHideAngleViewByCarData(ViewSettingImpl.getInstance().getReverseViewStayTime());
                showAngleView(AngleView.FRONT);
            }
        }
    };

    /**
     * Counts mRemainDelayTime down in one-second ticks, then backgrounds the app or enters
     * picture-in-picture, unless a check below keeps the view up.
     */
    public class AppGroundRunnable implements Runnable {
        @Override
        public void run() {
            synchronized (lock) {
                // E.g. a 3000 ms delay set at t=0 ticks at 1 s (to 2000), 2 s (to 1000) and 3 s
                // (to 0), and the checks run at about 4 s.
                if (mRemainDelayTime > 0) {
                    GlobalLogger.INSTANCE.info(sTag, "mRemainDelayTime " + mRemainDelayTime);
                    mRemainDelayTime = mRemainDelayTime - 1000;
                    handler.postDelayed(this, 1000);
                    return;
                }
            }

            // 判断隐藏的activity是否为当前activity
            Activity activity = mWeakActivity.get();
            if (activity == null) {
                return;
            }

            DVRPreference preference = DVRPreference.getInstance(activity);
            if (!preference.isActive()) {
                GlobalLogger.INSTANCE.info(sTag, "no active");
                return;
            }
            // Returns unless this helper's activity is the top activity.
            if (!mWeakActivity.get().equals(ActivityUtils.getTopActivity())) {
                GlobalLogger.INSTANCE.info(sTag, "getTopActivity " + ActivityUtils.getTopActivity());
                return;
            }

            // 此时如果程序已经处于后台了 直接返回
            if (!com.blankj.utilcode.util.AppUtils.isAppForeground()) {
                return;
            }

            GlobalLogger.INSTANCE.info(sTag, "backgroundApp is reverse " + isReverse());
            // The countdown is not restarted here, so after reverse ends a new one must be
            // started, which reverseRunnable does.
            if (isReverse()) {
                return;
            }

            //车门 转向灯在打 不隐藏
            GlobalLogger.INSTANCE.info(sTag, "isDoorOpen " + isDoorOpen + " isLampTurn " + isLampTurn + " isDoubleLampTurn " + isDoubleLampTurn);
            if (isDoorOpen || isLampTurn || isDoubleLampTurn) {
                return;
            }

            //如果有Dialog 显示 ，则不退到后台
            if (FragmentLifecycleUtils.FragmentLifecycleCallbacks.hasAttachDialogFragment()) {
                GlobalLogger.INSTANCE.info(sTag, "hasAttachDialogFragment");
                return;
            }

            //如果导航栏是在menu 则不退到后台
            if (ToolbarPositionHelper.getInstance().getToolbarPosition() == 8) {
                GlobalLogger.INSTANCE.info(sTag, "in menu");
                return;
            }

            // RecordActivity tries picture-in-picture first and goes to the background only if
            // that returns false.
            if (activity instanceof RecordActivity) {
                if (!((RecordActivity) activity).mPipViewImpl.enterPictureInPicture()) {
                    backgroundApp();
                }
            } else {
                backgroundApp();
            }
        }
    }

    private final AppGroundRunnable appGroundRunnable = new AppGroundRunnable();

    /**
     * Milliseconds left before AppGroundRunnable runs its checks; each tick lowers it by 1000
     * under lock, and zero lets the next tick proceed.
     */
    public long mRemainDelayTime;

    /**
     * Restarts the countdown: the pending tick is removed and the new delay replaces what was
     * left, so the latest call wins even when it is shorter.
     */
    public void delayHideAngleViewByCarData(long delayMillis) {
        GlobalLogger.INSTANCE.info(sTag, "delayHideAngleView = " + delayMillis + " " + mRemainDelayTime);
        synchronized (lock) {
            mRemainDelayTime = delayMillis;
            handler.removeCallbacks(appGroundRunnable);
            handler.postDelayed(appGroundRunnable, 1000);
        }
    }

    /**
     * Touch input and other callers share the same countdown as the car-data path.
     */
    @Override
    public void delayHideViewByTouchEvent(long delayMillis) {
        delayHideAngleViewByCarData(delayMillis);
    }

    @Override
    public void delayHideViewByOther(long delayMillis) {
        delayHideAngleViewByCarData(delayMillis);
    }

    @Override
    public void cancelDelayHideView() {
        synchronized (lock) {
            mRemainDelayTime = 0;
            handler.removeCallbacks(appGroundRunnable);
        }
    }

    /**
     * Drops any pending switch before posting, so a burst of calls made before the handler runs
     * shows only the last view.
     */
    public void showAngleView(@AngleView int angleView) {
        GlobalLogger.INSTANCE.info(sTag, "showAngleView=" + angleView);
        synchronized (lock) {
            handler.removeCallbacks(angleViewRunnable);
            angleViewRunnable.angleView = angleView;
            handler.post(angleViewRunnable);
        }
    }

    public boolean isAppIsInBackground() {
        return !com.blankj.utilcode.util.AppUtils.isAppForeground();
    }

    public void backgroundApp() {
        AppUtils.backgroundApp();
    }

    public void foregroundApp() {
        AppUtils.foregroundApp();
    }

    public void foregroundAppAndHideDialog() {
        AppUtils.foregroundApp(true);
    }

    public final HandlerThread handlerThread = new HandlerThread("RecordEventController");

    public final Handler handler;

    {
        // Runs in textual order after handlerThread is created and before the constructor body, so
        // the handler is ready before anything posts to it.
        handlerThread.start();
        // Posted runnables run directly; only plain messages reach handleMessage, which subclasses
        // may override.
        handler = new Handler(handlerThread.getLooper(), this::handleMessage);
    }

    /** Messages sent to {@link #handler}; a helper that sends its own overrides this. */
    public boolean handleMessage(Message msg) {
        return false;
    }

    public final Door door;

    public final Radar radar;

    /**
     * Registers this helper with a new Door as its IDoor and creates the radar listener.
     */
    public BaseCarProxyEventHelper() {
        iCarStatus = CarStatusImpl.getInstance();
        door = new Door();
        door.setDoor(this);
        //雷达监听
        radar = new RadarImpl(3);
    }

    public boolean isReverse() {
        return curCarGear != null && curCarGear == CarGear.REVERSE;
    }

    public boolean isEmergency() {
        return ViewSettingImpl.getInstance().getDoubleFlash();
    }

    /**
     * True only when the speed is strictly above the turnTo setting: with turnTo 30, a speed of 30
     * gives false and 30.5 gives true.
     */
    public boolean isUnEnableLR() {
        float speed = AppInfo.INSTANCE.getSpeed().getValue();
        int turnTo = ViewSettingImpl.getInstance().getTurnTo();
        GlobalLogger.INSTANCE.info(sTag, "speed=" + speed + ", turnTo=" + turnTo + ", " + (speed > turnTo));
        return speed > turnTo;
    }

    /**
     * Unlike isUnEnableLR, this bound is inclusive: a speed of 30 already counts as too high.
     */
    public boolean isSpeedTooHigh() {
        float speed = AppInfo.INSTANCE.getSpeed().getValue();
        GlobalLogger.INSTANCE.info(sTag, "isSpeedTooHigh speed=" + speed);
        return speed >= 30;
    }

    public final boolean isEnabledDoor() {
        return ViewSettingImpl.getInstance().getWeakUp();
    }
}
