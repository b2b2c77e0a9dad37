/*
 * Turns vehicle signals delivered through the TWCan callback (doors, turn signals, gear, front and
 * rear radar, steering angle and ACC) into surround-view actions. Each signal is logged and
 * recorded in iCarStatus, and most also pick an AngleView to show, schedule a delayed hide or
 * bring the app to the foreground. Radar is the exception for foregrounding: the rear path only
 * shows a view, and the front path foregrounds only below 20 on the AppInfo speed. Any radar
 * reading below 250 brings up the back or front view unless the car is reversing. A 1000 ms
 * handler timeout zeroes a side's radar once its readings stop. The field lr holds the last
 * applied turn-signal state, so repeats are dropped and CANCEL knows which view to leave. The
 * lifecycle callbacks pause, resume and finally destroy the TWCan created in the constructor.
 */
package cn.mellator.zt360.ui.activity.helper;

import android.app.Activity;
import android.os.Message;
import android.os.SystemClock;
import android.tw.john.TWCan;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.log.GlobalLogger;

import cn.mellator.zt360.bean.CmdResBean;
import cn.mellator.zt360.common.car.AppInfo;
import cn.mellator.zt360.ui.activity.helper.door.DoorStatus;
import cn.mellator.zt360.ui.fragment.setting.impl.ViewSettingImpl;
import cn.mellator.zt360.ui.view.FreeFormManager;
import cn.mellator.zt360.util.Constant;
import cn.mellator.zt360.util.SPHelper;
import cn.mellator.zt360.widget.toolbar.IToolbar;

import com.blankj.utilcode.util.AppUtils;
import com.megaview.avm.AVM;
import com.megaview.avm.AvmController;

import java.lang.ref.WeakReference;

import radar.RadarImpl;

public class CarProxyEventHelper extends BaseCarProxyEventHelper implements TWCan.ICallback {
    /**
     * Handler message codes for the rear and front radar timeouts; onRRadar, onFRadar and
     * handleMessage match on them, so the two must differ.
     */
    private final int RRADAR_RECOVER_WHAT = 0x22;
    private final int FRADAR_RECOVER_WHAT = 0x23;
    /**
     * Counts onAngle calls so that only one call in twenty is logged.
     */
    private int angleCount = 0;
    /**
     * Last turn-signal state applied; it starts at CANCEL, so a first CANCEL event is dropped as a
     * repeat.
     */
    public volatile int lr = TurnSignal.CANCEL;
    /**
     * Toolbar command state saved when a door opens from the all-closed state, and given back to
     * the toolbar when all doors close.
     */
    private CmdResBean cmdResBean;
    private TWCan twCan;
    /**
     * Door status seen on the previous onLastDoor call; it decides whether a new toolbar snapshot
     * is taken.
     */
    private DoorStatus flagDoorStatus = DoorStatus.CLOSE_ALL;
    /**
     * A radar value strictly below this counts as an obstacle: 249 triggers a view, 250 does not.
     */
    public static final int MAX_FRONT_VALUE = 250;
    public static final int MAX_BACK_VALUE = 250;

    public CarProxyEventHelper(IToolbar iToolbar, WeakReference<Activity> sWeakActivity) {
        this.mWeakActivity = sWeakActivity;
        this.mIToolbar = iToolbar;
        twCan = new TWCan();
        // TWCan.onCreate runs only while the activity is still reachable; the TWCan object is
        // created either way.
        if (mWeakActivity.get() != null) {
            twCan.onCreate(mWeakActivity.get(), this, true, false);
        }
    }

    public void onGps(int speed) {
        final String s = ("onGps-> speed:" + speed);
        GlobalLogger.INSTANCE.info("CarProxyEventHelper", s);
    }

    public void onMCU(int speed, int rev) {
        final String s = ("onMCU-> speed:" + speed + ", rev:" + rev);
        GlobalLogger.INSTANCE.info("CarProxyEventHelper", s);
    }

    public void onDoor(boolean fl, boolean fr, boolean bl, boolean br, boolean b, boolean f) {
        String msg = ("onDoor: " +
                "fl=" + fl +
                ", fr=" + fr +
                ", bl=" + bl +
                ", br=" + br +
                ", b=" + b +
                ", f=" + f);
        GlobalLogger.INSTANCE.info("CarProxyEventHelper", msg);

        // iCarStatus gets all six flags, while AvmController and door get only the four side
        // doors.
        iCarStatus.setCarDoor(fl, fr, bl, br, b, f);
        AvmController.setDoorStatus(fl, fr, bl, br);
        door.onDoor(fl, fr, bl, br);
    }

    public void onLRReverse(int lr) {
        final String s = ("onLRReverse-> " + lr);
        GlobalLogger.INSTANCE.info("CarProxyEventHelper", s);

        // A repeated state returns before anything is done, so iCarStatus is not updated either;
        // LEFT followed by LEFT handles only the first.
        if (this.lr == lr) {
            return;
        }

        iCarStatus.setCarTurnSignal(lr);
        switch (lr) {
            // left turn signal
            case TurnSignal.LEFT:
                // Left sends 1 as the second argument, right sends 2, and hazard and cancel send
                // 0, all with 6 as the first.
                AVM.avmSetCmd(6, 1);
                isLampTurn = true;
                // While reversing no view changes, but lr is still stored below, so the same
                // signal arriving after reverse ends is dropped as a repeat.
                if (isReverse()) {
                    GlobalLogger.INSTANCE.info("CarProxyEventHelper", "倒车中，不处理左转向灯信息");
                } else {
                    // isUnEnableLR only blocks foregrounding; the left view is shown either way
                    // when not reversing.
                    if (isUnEnableLR()) {
                        GlobalLogger.INSTANCE.info("CarProxyEventHelper", "不满足转向启动条件");
                    } else {
                        if (isAppIsInBackground() || FreeFormManager.Companion.get().isInFreeform()) {
                            foregroundApp();
                        }
                    }
                    showAngleView(AngleView.LEFT);
                }
                this.lr = lr;
                break;

            // right turn signal
            case TurnSignal.RIGHT:
                AVM.avmSetCmd(6, 2);
                isLampTurn = true;
                if (isReverse()) {
                    GlobalLogger.INSTANCE.info("CarProxyEventHelper", "倒车中，不处理右转向灯信息");
                } else {
                    if (isUnEnableLR()) {
                        GlobalLogger.INSTANCE.info("CarProxyEventHelper", "不满足转向启动条件");
                    } else {
                        if (isAppIsInBackground() || FreeFormManager.Companion.get().isInFreeform()) {
                            foregroundApp();
                        }
                    }
                    showAngleView(AngleView.RIGHT);
                }

                this.lr = lr;
                break;

            // hazard lights
            case TurnSignal.DOUBLE_FLASH:
                AVM.avmSetCmd(6, 0);
                isDoubleLampTurn = true;
                if (isReverse()) {
                    GlobalLogger.INSTANCE.info("CarProxyEventHelper", "倒车中，不处理转向灯信息");
                } else {
                    // Foregrounding needs both isEmergency and a speed that is not too high; the
                    // NARROW view is shown regardless.
                    if (isEmergency()) {
                        if (isSpeedTooHigh()) {
                            GlobalLogger.INSTANCE.info("CarProxyEventHelper", "双闪开关关闭");
                        } else if (isAppIsInBackground() || FreeFormManager.Companion.get().isInFreeform()) {
                            foregroundApp();
                        }
                    } else {
                        GlobalLogger.INSTANCE.info("CarProxyEventHelper", "双闪启动开关关闭");
                    }
                    showAngleView(AngleView.NARROW);
                }
                this.lr = lr;
                break;

            // all signals off
            case TurnSignal.CANCEL:
                isLampTurn = false;
                isDoubleLampTurn = false;
                AVM.avmSetCmd(6, 0);
                // hideLRAngleView runs before this.lr is overwritten, so it still sees the signal
                // being cancelled and can choose that view's stay time.
                if (isAppIsInBackground()) {
                    GlobalLogger.INSTANCE.info("CarProxyEventHelper", "app is in background.");
                } else {
                    hideLRAngleView();
                }
                this.lr = lr;
                break;
        }
    }

    private void handlerRRadar(int leftRear, int rear, int middleLeftRear, int middleRightRear) {
        final String s = ("onRRadar-> " +
                "left:" + leftRear +
                ", centerLeft:" + rear +
                ", centerRight:" + middleLeftRear +
                ", right:" + middleRightRear);
        GlobalLogger.INSTANCE.info("CarProxyEventHelper", s);

        iCarStatus.setCarBackRadar(leftRear, rear, middleLeftRear, middleRightRear);
        // One low sensor is enough: (250, 250, 120, 250) shows the BACK view, while all four at
        // 250 or more change nothing beyond iCarStatus.
        if (leftRear < MAX_BACK_VALUE || rear < MAX_BACK_VALUE || middleLeftRear < MAX_BACK_VALUE || middleRightRear < MAX_BACK_VALUE) {
            if (isReverse()) {
                GlobalLogger.INSTANCE.info("CarProxyEventHelper", "gear reverse, back radar signal is invalid.");
                return;
            }
            // If the app is not in the foreground, the view changes only in freeform mode; this
            // path never foregrounds the app.
            if (AppUtils.isAppForeground()) {
                showAngleView(AngleView.BACK);
            } else {
                if (FreeFormManager.Companion.get().isInFreeform()) {
                    showAngleView(AngleView.BACK);
                }
            }
        }
    }

    public void onRRadar(int left, int centerLeft, int centerRight, int right) {
        // With radar turned off in settings, nothing is recorded and no timeout is scheduled.
        if (!ViewSettingImpl.getInstance().getRadar()) {
            GlobalLogger.INSTANCE.info("CarProxyEventHelper", "radar close");
            return;
        }

        handlerRRadar(left, centerLeft, centerRight, right);

        // Cancelling before re-sending makes each reading push the 1000 ms deadline back: readings
        // at 0, 400 and 800 ms zero the rear radar at 1800 ms.
        handler.removeMessages(RRADAR_RECOVER_WHAT);
        ((RadarImpl) radar).updateBackRadar(left, centerLeft, centerRight, right);
        handler.sendEmptyMessageDelayed(RRADAR_RECOVER_WHAT, 1000);
    }

    private void handlerFRadar(int leftFront, int front, int middleLeftFront, int middleRightFront) {
        final String s = ("onFRadar-> " +
                "left:" + leftFront +
                ", centerLeft:" + front +
                ", centerRight:" + middleLeftFront +
                ", right:" + middleRightFront);
        GlobalLogger.INSTANCE.info("CarProxyEventHelper", s);

        iCarStatus.setCarFrontRadar(leftFront, front, middleLeftFront, middleRightFront);
        // Unlike the rear path, this also schedules a hide after the radar stay time and may
        // foreground the app.
        if (leftFront < MAX_FRONT_VALUE || front < MAX_FRONT_VALUE || middleLeftFront < MAX_FRONT_VALUE || middleRightFront < MAX_FRONT_VALUE) {
            if (isReverse()) {
                GlobalLogger.INSTANCE.info("CarProxyEventHelper", "gear reverse, front radar signal is invalid.");
                return;
            }
            showAngleView(AngleView.FRONT);
            delayHideAngleViewByCarData(ViewSettingImpl.getInstance().getRadarViewStayTime());

            if (isAppIsInBackground() || FreeFormManager.Companion.get().isInFreeform()) {
                int value = AppInfo.INSTANCE.getSpeed().getValue();
                GlobalLogger.INSTANCE.info("CarProxyEventHelper", "当前时速 " + value);
                // The app comes forward only below 20: a speed of 19 foregrounds it, 20 does not.
                if (value < 20) {
                    foregroundApp();
                }
            }
        }
    }

    public void onFRadar(int left, int centerLeft, int centerRight, int right) {
        if (!ViewSettingImpl.getInstance().getRadar()) {
            GlobalLogger.INSTANCE.info("CarProxyEventHelper", "radar close");
            return;
        }

        handlerFRadar(left, centerLeft, centerRight, right);
        handler.removeMessages(FRADAR_RECOVER_WHAT);
        ((RadarImpl) radar).updateFrontRadar(left, centerLeft, centerRight, right);
        handler.sendEmptyMessageDelayed(FRADAR_RECOVER_WHAT, 1000);
    }

    /** No reading for 1000 ms: the radar of that side is closed, as Constant.CmdCommon.closeRadar does. */
    @Override
    public boolean handleMessage(Message msg) {
        // Message codes other than the two radar codes are also reported as handled.
        if (msg.what == RRADAR_RECOVER_WHAT) {
            radar.setBackRadar(0, 0, 0, 0);
        } else if (msg.what == FRADAR_RECOVER_WHAT) {
            radar.setFrontRadar(0, 0, 0, 0);
        }
        return true;
    }

    public void onReverse(int gear) {
        final String s = ("onReverse-> " + gear);
        GlobalLogger.INSTANCE.info("CarProxyEventHelper", s);
        iCarStatus.setCarGear(gear);

        // Removing before posting keeps at most one reverseRunnable pending, so quick gear changes
        // collapse into a single run.
        handler.removeCallbacks(reverseRunnable);
        handler.post(reverseRunnable);
    }

    public void onAngle(int angle) {
        // The first call and every twentieth after it are logged; iCarStatus still receives every
        // angle.
        if (angleCount++ % 20 == 0) {
            final String s = ("onAngle-> " + "angle:" + angle);
            GlobalLogger.INSTANCE.info("CarProxyEventHelper", s);
        }
        iCarStatus.setAngle(angle);
    }

    public void onAcc(boolean acc) {
        final String s = ("onAcc-> " + "acc:" + acc);
        GlobalLogger.INSTANCE.info("CarProxyEventHelper", s);

        // ACC on schedules a hide after the standby time; ACC off does nothing here.
        if (acc) {
            delayHideAngleViewByCarData(ViewSettingImpl.getInstance().getStandbyTime());
        }
    }

    private void cancelLRReverse() {
        // With the back-to-front setting on, the FRONT view is always shown; otherwise a left or
        // right 3D view is left in place.
        if (ViewSettingImpl.getInstance().getBackToFrontView()) {
            showAngleView(AngleView.FRONT);
        } else {
            int view = AvmController.INSTANCE.getCurrentView();
            if (view == Constant.CmdViewL.VIEW_3D.getCmdValue() || view == Constant.CmdViewR.VIEW_3D.getCmdValue()) {
                GlobalLogger.INSTANCE.info("CarProxyEventHelper", "left or right 3D view, ignore back to top view.");
                return;
            }
            showAngleView(AngleView.FRONT);
        }
    }

    private void hideLRAngleView() {
        // In reverse nothing is hidden. Otherwise LEFT and RIGHT return to the front view and hide
        // after the turn stay time, DOUBLE_FLASH only hides after its own stay time, and CANCEL
        // does nothing.
        if (isReverse()) {
            GlobalLogger.INSTANCE.info("CarProxyEventHelper", "gear reverse, not cancel the angle view.");
            return;
        }

        switch (lr) {
            case TurnSignal.RIGHT:
            case TurnSignal.LEFT:
                cancelLRReverse();
                delayHideAngleViewByCarData(ViewSettingImpl.getInstance().getTurnViewStayTime());
                break;

            case TurnSignal.DOUBLE_FLASH:
                delayHideAngleViewByCarData(ViewSettingImpl.getInstance().getEmergencyViewStayTime());
                break;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        final long s = SystemClock.uptimeMillis();
        if (twCan != null) {
            twCan.onPause();
        }
        final String s1 = ("onPause total ms=" + (SystemClock.uptimeMillis() - s));
        GlobalLogger.INSTANCE.info("CarProxyEventHelper", s1);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        final long s = SystemClock.uptimeMillis();
        boolean coldBoot = SPHelper.isAppColdBoot();
        GlobalLogger.INSTANCE.info("CarProxyEventHelper", ("Cold boot " + coldBoot));
        // TWCan.onResume gets 255 on a cold boot and 2 otherwise; after onDestroy twCan is null
        // and neither branch runs.
        if (twCan != null && coldBoot) {
            twCan.onResume(255);
        } else if (twCan != null && !coldBoot) {
            GlobalLogger.INSTANCE.info("CarProxyEventHelper", "hot boot start record");
            twCan.onResume(2);
        }
        GlobalLogger.INSTANCE.info("CarProxyEventHelper", ("onResume total ms=" + (SystemClock.uptimeMillis() - s)));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        // Stopping cancels any pending delayed hide, so it cannot fire while the screen is
        // stopped.
        cancelDelayHideView();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        cancelDelayHideView();
        if (twCan != null) {
            twCan.onDestroy();
            // Clearing the field makes later onPause and onResume calls skip TWCan.
            twCan = null;
        }
    }

    @Override
    public void onLastDoor(DoorStatus status) {
        // In calibration mode the event is ignored entirely, and flagDoorStatus keeps its old
        // value.
        if (Constant.CmdCommon.isCalibrationMode()) {
            GlobalLogger.INSTANCE.info("RecordEventControllerImpl", "in calibration mode");
            return;
        }

        // A snapshot is taken only when leaving the all-closed state: CLOSE_ALL to OPEN_LEFT saves
        // it, OPEN_LEFT to OPEN_RIGHT keeps it, and CLOSE_ALL restores it.
        if (this.flagDoorStatus == DoorStatus.CLOSE_ALL) {
            cmdResBean = mIToolbar.getCurrentCmdResBean();
        }

        if (status == DoorStatus.OPEN_LEFT) {
            GlobalLogger.INSTANCE.info("RecordEventControllerImpl", "left door open");
            isDoorOpen = true;
            // isEnabledDoor only controls foregrounding; the door-side view is shown either way.
            if (isEnabledDoor()) {
                if (isAppIsInBackground() || FreeFormManager.Companion.get().isInFreeform()) {
                    foregroundApp();
                }
            }

            showAngleView(AngleView.LEFT);
        } else if (status == DoorStatus.OPEN_RIGHT) {
            GlobalLogger.INSTANCE.info("RecordEventControllerImpl", "right door open");
            isDoorOpen = true;
            if (isEnabledDoor()) {
                if (isAppIsInBackground() || FreeFormManager.Companion.get().isInFreeform()) {
                    foregroundApp();
                }
            }

            showAngleView(AngleView.RIGHT);
        } else if (status == DoorStatus.CLOSE_ALL) {
            GlobalLogger.INSTANCE.info("RecordEventControllerImpl", "door close");
            isDoorOpen = false;
            mIToolbar.setCmdResBean(cmdResBean);
            // After all doors close, the view hides after 2000 ms.
            delayHideAngleViewByCarData(2000);
        }
        // Any status is stored, including ones not handled above.
        this.flagDoorStatus = status;
    }
}
