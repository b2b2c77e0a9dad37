/*
 * Receives vehicle callbacks from a bound service client and turns them into car-status updates,
 * AVM commands and camera view switches. The constructor registers this object as the shared
 * client's listener and binds the service. After that, door, radar, gear, turn-signal,
 * steering-angle and ignition events arrive through the VehicleListener methods. Radar ranges are
 * rescaled to 0..255 before thresholds are checked, and most view switches are suppressed while
 * isReverse() is true. The turn-signal path keeps the last handled signal in lr, which drives both
 * duplicate filtering and which stay time is used when the signal is cancelled.
 */
package cn.mellator.zt360.ui.activity.helper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import cn.mellator.zt360.common.car.AppInfo;
import cn.mellator.zt360.ui.activity.helper.door.DoorStatus;
import cn.mellator.zt360.ui.fragment.setting.impl.ViewSettingImpl;
import cn.mellator.zt360.util.Constant;
import cn.mellator.zt360.widget.toolbar.IToolbar;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BusUtils;
import com.megaview.avm.AVM;

import java.lang.ref.WeakReference;
import java.util.List;

import radar.RadarImpl;

import app.log.GlobalLogger;
import vehicle.VehicleListener;
import vehicle.VehicleServiceClient;

public class JFCarProxyEventHelper extends BaseCarProxyEventHelper implements VehicleListener {
    private final static String sTag = "JFCarProxyEventHelper";

    /**
     * Obstacle threshold on the rescaled 0..255 scale: a front reading below 250 counts as near
     * and triggers the front view.
     */
    public final static int MAX_FRONT_VALUE = 250;
    /**
     * Same threshold for rear readings, which switch to the back view.
     */
    public final static int MAX_BACK_VALUE = 250;
    /**
     * Last turn-signal value handled by onLRReverse, starting at CANCEL; volatile so a write on
     * the callback thread is visible to other threads.
     */
    public volatile int lr = TurnSignal.CANCEL;

    /**
     * Counts onAngle calls so that only every twentieth angle is logged.
     */
    private int angleCount = 0;

    public JFCarProxyEventHelper(IToolbar toolbar, WeakReference<Activity> activity) {
        mWeakActivity = activity;
        mIToolbar = toolbar;
        // If the activity is already gone, construction stops before the client is created or
        // bound, so no callbacks will reach this instance.
        if (mWeakActivity.get() == null) {
            return;
        }
        // Double-checked locking creates the shared client once even when helpers are built
        // concurrently; the shared client keeps whichever listener was assigned last.
        if (VehicleServiceClient.instance == null) {
            synchronized (VehicleServiceClient.class) {
                if (VehicleServiceClient.instance == null) {
                    VehicleServiceClient.instance = new VehicleServiceClient();
                }
            }
        }
        VehicleServiceClient client = VehicleServiceClient.instance;
        Context context = mWeakActivity.get();
        client.listener = this;
        try {
            Intent service = new Intent("com.wwc2.canbussdk.extend.Avm360Service");
            // Binding happens only when exactly one installed service answers this action; zero or
            // several matches are logged and leave the client unbound, and any exception is
            // printed without failing construction.
            List<ResolveInfo> services = context.getPackageManager().queryIntentServices(service, 0);
            // 仅当只有一个服务匹配时才使用显式 Intent
            Intent explicitService = null;
            if (services != null && services.size() == 1) {
                ServiceInfo serviceInfo = services.get(0).serviceInfo;
                explicitService = new Intent(service);
                explicitService.setComponent(new ComponentName(serviceInfo.packageName, serviceInfo.name));
            }
            if (explicitService != null) {
                // BIND_AUTO_CREATE starts the service if needed, and the client's connection
                // receives the binding callbacks.
                context.bindService(new Intent(explicitService), client.connection, Context.BIND_AUTO_CREATE);
            } else {
                GlobalLogger.INSTANCE.info(sTag, "vehicle service not resolved to a single match, not bound.");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDoor(boolean fl, boolean fr, boolean b, boolean bl, boolean br, boolean f) {
        // The callback order is fl, fr, b, bl, br, f, but setCarDoor takes fl, fr, bl, br, b, f,
        // so the arguments are reordered when forwarded.
        String info = "onDoor: " + "fl=" + fl + ", fr=" + fr + ", bl=" + bl + ", br=" + br + ", b=" + b + ", f=" + f;
        GlobalLogger.INSTANCE.info(sTag, info);
        // In reverse the whole update is dropped, so the car status, the AVM door state and the
        // door helper keep their previous values.
        if (isReverse()) {
            GlobalLogger.INSTANCE.info(sTag, "gear reverse, door signal is invalid.");
            return;
        }
        iCarStatus.setCarDoor(fl, fr, bl, br, b, f);
        com.megaview.avm.AvmController.setDoorStatus(fl, fr, bl, br);
        door.onDoor(fl, fr, bl, br);
    }

    @Override
    public void onLastDoor(DoorStatus doorStatus) {

    }

    @Override
    public void onRecordStatus(boolean status) {
        String info = "onRecordStatus " + status;
        GlobalLogger.INSTANCE.info(sTag, info);
        // Forwards the recording state on the event bus under this tag to any subscriber.
        BusUtils.post("flat_dvr_recorder_status", status);
    }

    @Override
    public void onFRadar(int left, int centerLeft, int centerRight, int right) {

    }

    @Override
    public void onFRadarRange(int left, int centerLeft, int centerRight, int right, int maxLev) {
        // All-zero frames are ignored entirely, so neither status, view nor radar overlay is
        // updated.
        if ((left == 0) && (centerLeft == 0) && (centerRight == 0) && (right == 0)) {
            return;
        }
        // Rescales each reading from 0..maxLev to 0..255 with truncation: for maxLev 10 a raw 9
        // becomes (int)(9 * 25.5) = 229, under the threshold, while a raw 10 becomes 255. With
        // maxLev 0 the factor is infinite, so nonzero readings cast to Integer.MAX_VALUE.
        double temp = (255d / maxLev);
        left = (int) (left * temp);
        centerLeft = (int) (centerLeft * temp);
        centerRight = (int) (centerRight * temp);
        right = (int) (right * temp);
        handlerFRadarRange(left, centerLeft, centerRight, right, maxLev);
        // The overlay update runs even when the handler returned early for reverse gear, since the
        // reverse check lives only inside the handler.
        if (ViewSettingImpl.getInstance().getRadar()) {
            ((RadarImpl) radar).setFrontRadar(left, centerLeft, centerRight, right);
        }
    }

    /**
     * Values arrive already scaled to 0..255. Any sensor below MAX_FRONT_VALUE shows view 2 and
     * schedules its hide after the radar stay time. The app is also brought to the foreground only
     * when AppUtils.isAppForeground() is false and speed is under 20.
     */
    private void handlerFRadarRange(int left, int centerLeft, int centerRight, int right, int maxLev) {
        String info = "onFRadarRange-> " + "left:" + left + ", centerLeft:" + centerLeft + ", centerRight:" + centerRight + ", right:" + right + ", maxLev:" + maxLev;
        GlobalLogger.INSTANCE.info(sTag, info);
        // Car status is updated before the reverse check, so it holds radar data in every gear.
        iCarStatus.setCarFrontRadar(left, centerLeft, centerRight, right);
        if (left < MAX_FRONT_VALUE || centerLeft < MAX_FRONT_VALUE || centerRight < MAX_FRONT_VALUE || right < MAX_FRONT_VALUE) {
            if (isReverse()) {
                GlobalLogger.INSTANCE.info(sTag, "gear reverse, front radar signal is invalid.");
                return;
            }
            showAngleView(AngleView.FRONT);
            delayHideAngleViewByCarData(ViewSettingImpl.getInstance().getRadarViewStayTime());
            if (!AppUtils.isAppForeground()) {
                int speed = AppInfo.INSTANCE.getSpeed().getValue();
                GlobalLogger.INSTANCE.info(sTag, "当前时速 " + speed);
                if (speed < 20) {
                    foregroundApp();
                }
            }
        }
    }

    @Override
    public void onReverse(int value) {
        String info = "onReverse-> " + value;
        GlobalLogger.INSTANCE.info(sTag, info);
        iCarStatus.setCarGear(value);
        // Removing any queued run before posting keeps at most one pending reverseRunnable, so a
        // burst of gear changes is handled once, with the latest gear already stored.
        handler.removeCallbacks(reverseRunnable);
        handler.post(reverseRunnable);
    }

    // 0x0:取消  0x1:右转  0x2:左转 0x3:双闪
    @Override
    public void onLRReverse(int value) {
        String info = "onLRReverse-> " + value;
        GlobalLogger.INSTANCE.info(sTag, info);
        // Repeats of the last value are ignored; because lr is assigned after every branch,
        // including the early breaks, a suppressed signal is not retried until a different value
        // arrives.
        if (lr == value) {
            return;
        }
        iCarStatus.setCarTurnSignal(value);
        switch (value) {
            case TurnSignal.CANCEL:
                // The AVM command is sent before the background checks, so the AVM side follows
                // the signal even when the view is not changed.
                AVM.avmSetCmd(6, 0);
                if (isAppIsInBackground()) {
                    GlobalLogger.INSTANCE.info(sTag, "app is in background.");
                } else {
                    // hideLRAngleView runs while lr still holds the previous signal, which decides
                    // the stay time.
                    hideLRAngleView();
                }
                break;
            case TurnSignal.LEFT:
                AVM.avmSetCmd(6, 1);
                // The activation switch matters only in the background; in the foreground the view
                // follows the signal unless reversing.
                if (isAppIsInBackground() && isUnEnableLR()) {
                    GlobalLogger.INSTANCE.info(sTag, "If the turn signal activation switch has been turned off, the application will not be activated to the foreground.");
                    break;
                }
                if (isReverse()) {
                    GlobalLogger.INSTANCE.info(sTag, "gear reverse, left turn signal is invalid.");
                } else {
                    showAngleView(AngleView.LEFT);
                }
                break;
            case TurnSignal.RIGHT:
                AVM.avmSetCmd(6, 2);
                if (isAppIsInBackground() && isUnEnableLR()) {
                    GlobalLogger.INSTANCE.info(sTag, "If the turn signal activation switch has been turned off, the application will not be activated to the foreground.");
                    break;
                }
                if (isReverse()) {
                    GlobalLogger.INSTANCE.info(sTag, "gear reverse, right turn signal is invalid.");
                } else {
                    showAngleView(AngleView.RIGHT);
                }
                break;
            case TurnSignal.DOUBLE_FLASH:
                // 双闪
                AVM.avmSetCmd(6, 0);
                // Three guards apply in order: background with the emergency switch off, then
                // background with speed too high, then reverse gear. In the foreground only the
                // reverse check applies.
                if (isAppIsInBackground() && !isEmergency()) {
                    GlobalLogger.INSTANCE.info(sTag, "If the dual flash start switch has been turned off, the application will not be launched to the foreground.");
                    break;
                }
                if (isSpeedTooHigh() && isAppIsInBackground()) {
                    GlobalLogger.INSTANCE.info(sTag, "speed >= 30km/h , not start the app.");
                    break;
                }
                if (isReverse()) {
                    GlobalLogger.INSTANCE.info(sTag, "gear reverse, double flash signal is invalid.");
                } else {
                    // The double-flash setting chooses between the front view and the narrow view.
                    if (ViewSettingImpl.getInstance().getDoubleFlashFront()) {
                        showAngleView(AngleView.FRONT);
                    } else {
                        showAngleView(AngleView.NARROW);
                    }
                }
                break;
            // Unknown values still reach setCarTurnSignal and are stored in lr.
            default:
                break;
        }
        lr = value;
    }

    // 对应所有转向（左右双闪、取消）的延迟隐藏.
    private void hideLRAngleView() {
        // In reverse no delayed hide is scheduled, so the turn view stays until something else
        // changes it.
        if (isReverse()) {
            GlobalLogger.INSTANCE.info(sTag, "gear reverse, not cancel the angle view.");
            return;
        }
        // Here lr is the signal being cancelled; a previous CANCEL or unknown value schedules
        // nothing.
        switch (lr) {
            case TurnSignal.LEFT:
            case TurnSignal.RIGHT:
                cancelLRReverse();
                delayHideAngleViewByCarData(ViewSettingImpl.getInstance().getTurnViewStayTime());
                break;
            case TurnSignal.DOUBLE_FLASH:
                delayHideAngleViewByCarData(ViewSettingImpl.getInstance().getEmergencyViewStayTime());
                break;
            default:
                break;
        }
    }

    // 转向取消时 判断中视是否打开 或 是否在 左右摄像头 3D视角，
    private void cancelLRReverse() {
        // With back-to-front enabled the front view is always restored; otherwise a current left
        // or right 3D view is kept.
        if (ViewSettingImpl.getInstance().getBackToFrontView()) {
            showAngleView(AngleView.FRONT);
        } else {
            int curValue = com.megaview.avm.AvmController.INSTANCE.getCurrentView();
            if (curValue == Constant.CmdViewL.VIEW_3D.getCmdValue() || curValue == Constant.CmdViewR.VIEW_3D.getCmdValue()) {
                GlobalLogger.INSTANCE.info(sTag, "left or right 3D view, ignore back to top view.");
            } else {
                showAngleView(AngleView.FRONT);
            }
        }
    }

    @Override
    public void onRRadar(int left, int centerLeft, int centerRight, int right) {

    }

    @Override
    public void onRRadarRange(int left, int centerLeft, int centerRight, int right, int maxLev) {

        // Same all-zero skip and 0..255 rescaling as the front radar.
        if ((left == 0) && (centerLeft == 0) && (centerRight == 0) && (right == 0)) {
            return;
        }
        double temp = (255d / maxLev);
        left = (int) (left * temp);
        centerLeft = (int) (centerLeft * temp);
        centerRight = (int) (centerRight * temp);
        right = (int) (right * temp);
        handlerRRadarRange(left, centerLeft, centerRight, right, maxLev);
        // As with the front radar, the overlay receives values even in reverse gear.
        if (ViewSettingImpl.getInstance().getRadar()) {
            ((RadarImpl) radar).setBackRadar(left, centerLeft, centerRight, right);
        }
    }

    private void handlerRRadarRange(int left, int centerLeft, int centerRight, int right, int maxLev) {
        String info = "onRRadarRange-> " + "left:" + left + ", centerLeft:" + centerLeft + ", centerRight:" + centerRight + ", right:" + right + ", maxLev:" + maxLev;
        GlobalLogger.INSTANCE.info(sTag, info);
        // Back status is stored before the reverse check. The threshold uses rescaled values, so
        // with maxLev 8 a raw 7 gives (int)(7 * 31.875) = 223 and counts as near.
        iCarStatus.setCarBackRadar(left, centerLeft, centerRight, right);
        if (left < MAX_BACK_VALUE || centerLeft < MAX_BACK_VALUE || centerRight < MAX_BACK_VALUE || right < MAX_BACK_VALUE) {
            if (isReverse() ) {
                GlobalLogger.INSTANCE.info(sTag, "gear reverse, back radar signal is invalid.");
                return;
            }
            // Rear obstacles switch to view 4 only when AppUtils.isAppForeground() is true. Unlike the front radar,
            // no foreground launch or delayed hide happens here.
            if (AppUtils.isAppForeground()) {
                showAngleView(AngleView.BACK);
            }
        }
    }

    @Override
    public void onAngle(int angle) {
        // Scales the raw angle by a fixed factor and truncates toward zero before storing it.
        angle = (int) (angle * 0.02380443739127781);
        // Logging happens when the pre-increment count is 0, 20, 40 and so on, so the first call
        // is always logged.
        if (angleCount++ % 20 == 0) {
            String info = "onAngle-> " + "angle:" + angle;
            GlobalLogger.INSTANCE.info(sTag, info);
        }
        iCarStatus.setAngle(angle);
    }

    @Override
    public void onAcc(boolean b) {
        // Ignition changes are only logged; no status or view is touched.
        String info = "onAcc-> " + "acc:" + b;
        GlobalLogger.INSTANCE.info(sTag, info);
    }
}
