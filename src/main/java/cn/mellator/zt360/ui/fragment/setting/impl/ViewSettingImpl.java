/*
 * Holds the surround-view display settings. Getters read SPHelper keys with fixed defaults.
 * Setters write those keys and, for some settings, also push the value to the AVM engine, CMD
 * messages, a system property, DVRPreference or a background task. Five switches are cached in
 * fields that the private constructor loads once, and their getters return the field instead of
 * rereading storage, so they stay correct only when changed through their setters. set() replays
 * stored values through the setters so the command side matches storage, and the one instance
 * comes from getInstance().
 */
package cn.mellator.zt360.ui.fragment.setting.impl;

import android.text.TextUtils;

import cn.mellator.zt360.bean.CMD;
import cn.mellator.zt360.common.DVRPreference;
import cn.mellator.zt360.dvr.DvrConfig;
import cn.mellator.zt360.ui.fragment.setting.view.IViewSetting;
import cn.mellator.zt360.util.Constant;
import cn.mellator.zt360.util.SPHelper;
import cn.mellator.zt360.util.ThreadPoolUtils;

import com.blankj.utilcode.util.Utils;
import com.quamedex.bases.system.SystemProperties;
import com.megaview.avm.AVM;
import com.megaview.avm.AvmOptions;

import app.log.GlobalLogger;

import task.BackViewMirrorTask;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ViewSettingImpl implements IViewSetting {
    /**
     * Volatile is needed for the double-checked locking below, so another thread never sees a
     * reference to a partly constructed instance.
     */
    private static volatile ViewSettingImpl instance = null;

    /**
     * Builds the instance lazily. The second null check inside the lock stops two threads that
     * both passed the first check from each creating an object.
     */
    public static ViewSettingImpl getInstance() {

        if (instance == null) {
            synchronized (ViewSettingImpl.class) {
                if (instance == null) {
                    instance = new ViewSettingImpl();
                }
            }
        }
        return instance;
    }

    /**
     * Cached copy of the stored "AvmBackViewMirrorSwitch". setBackViewMirrorSwitch updates it
     * before writing storage, so the getter sees a new value at once.
     */
    private boolean appBackViewMirrorSwitch;
    private boolean systemBackViewMirrorSwitch;
    /**
     * Loaded only when isSystemSupportBrightnessAdjustment() is true. Otherwise it keeps the field
     * default false, even if storage holds true.
     */
    private boolean brightnessAdjustmentSwitch;
    private boolean picInPicSwitch;//画中画开关
    private boolean tireDisplaySwitch;
    private static final String TAG = "ViewSettingImpl";
    /**
     * One worker thread shared by every call, so back view mirror tasks never overlap each other.
     */
    private static final ExecutorService BACK_VIEW_MIRROR_EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * Reads the cached switches once. A later storage change made without the matching setter is
     * not seen by the getters that return these fields.
     */
    private ViewSettingImpl() {
        if (isSystemSupportBrightnessAdjustment()) {
            brightnessAdjustmentSwitch = SPHelper.getBooleanValue("brightnessAdjustmentSwitch", true);
        }
        if (isSystemSupportPicInPicSize()) {
            picInPicSwitch = SPHelper.getBooleanValue("picInPicSwitch", false);
        }
        appBackViewMirrorSwitch = SPHelper.getBooleanValue("AvmBackViewMirrorSwitch", true);

        // The tire display switch defaults to true when nothing is stored yet.
        tireDisplaySwitch = SPHelper.getBooleanValue("tirePressureDisplaySwitch", true);
    }

    /**
     * Returns true on Ts18 or Ts10. On Ts10s it returns true only when persist.sys.Regions_1 is
     * non-empty; a missing property gives null, which TextUtils.isEmpty treats as empty, so the
     * result is false. The region is logged on every call.
     */
    public boolean isSystemSupportBrightnessAdjustment() {

        String region = SystemProperties.get("persist.sys.Regions_1", null);
        GlobalLogger.INSTANCE.debug(TAG, "system support set regions " + region, new Object[0]);
        return DvrConfig.isTs18() || DvrConfig.isTs10() || (DvrConfig.isTs10s() && !TextUtils.isEmpty(region));
    }

    /**
     * Always true, so the constructor always loads picInPicSwitch from storage with default false.
     */
    public boolean isSystemSupportPicInPicSize() {
        return true;
    }


    /**
     * Uncached getters like this one read storage on each call, so they always return the latest
     * value written by their setter, or the default if none was written.
     */
    @Override
    public boolean getBackRulerLine() {
        return SPHelper.getBooleanValue("BackRulerLine", true);
    }

    @Override
    public boolean getBackToFrontView() {
        return SPHelper.getBooleanValue("BackToFrontView", true);
    }

    @Override
    public boolean getBackTrackLine() {
        return SPHelper.getBooleanValue("BackTrackLine", true);
    }

    /**
     * Returns the cached field, not storage.
     */
    @Override
    public boolean getBackViewMirrorSwitch() {
        return appBackViewMirrorSwitch;
    }

    @Override
    public int getBottomPicture() {
        return SPHelper.getIntValue("BottomPicture", 0);
    }

    @Override
    public boolean getBrightnessAdjustmentSwitch() {
        return brightnessAdjustmentSwitch;
    }

    @Override
    public boolean getCarRedWarningLine() {
        return SPHelper.getBooleanValue("carWarningRedLine", true);
    }

    @Override
    public boolean getDoubleFlash() {
        return SPHelper.getBooleanValue("DoubleFlash", true);
    }

    @Override
    public boolean getDoubleFlashFront() {
        return SPHelper.getBooleanValue("DoubleFlashFront", false);
    }

    @Override
    public int getEmergencyViewStayTime() {
        // Default 2000 when no value is stored.
        return SPHelper.getIntValue("EmergencyViewStayTime", 2000);
    }

    @Override
    public boolean getFrontTrackLine() {
        return SPHelper.getBooleanValue("FrontTrackLine", true);
    }

    @Override
    public int getLRViewType() {
        return SPHelper.getIntValue("LRViewType", 0);
    }

    @Override
    public int getLeftRightHandDriveMode() {
        // The default comes from AVM.h_2d_left_flag. setSwitchLeftRightHandDrive maps 0 to right
        // drive and any other value to left drive.
        return SPHelper.getIntValue("DisplayMode", AVM.h_2d_left_flag);
    }

    @Override
    public boolean getPanoramicFloatWindow() {
        return SPHelper.getBooleanValue("PanoramicFloatWindow", false);
    }

    @Override
    public boolean getPicInPicSwitch() {
        return picInPicSwitch;
    }

    @Override
    public boolean getRadar() {
        return SPHelper.getBooleanValue("Radar", false);
    }

    @Override
    public int getRadarStyle() {
        return SPHelper.getIntValue("RadarStyle", 0);
    }

    @Override
    public int getRadarViewStayTime() {
        return SPHelper.getIntValue("RadarViewStayTime", 5000);
    }

    @Override
    public int getReverseViewStayTime() {
        return SPHelper.getIntValue("ReverseViewStayTime", 5000);
    }

    @Override
    public int getStandbyTime() {
        return SPHelper.getIntValue("StandbyTime", 15000);
    }

    @Override
    public boolean getSteeringStart() {
        return SPHelper.getBooleanValue("SteeringStart", true);
    }

    @Override
    public boolean getTirePressureDisplaySwitch() {
        return tireDisplaySwitch;
    }

    @Override
    public int getTrackStyle() {
        // Default track style is 1. setTrackStyle forwards it only once AVM is initialised.
        return SPHelper.getIntValue("TrackStyle", 1);
    }

    @Override
    public int getTurnTo() {
        return SPHelper.getIntValue("TurnTo", 30);
    }

    @Override
    public int getTurnViewStayTime() {
        return SPHelper.getIntValue("TurnViewStayTime", 2000);
    }

    @Override
    public boolean getWeakUp() {
        return SPHelper.getBooleanValue("WeakUp", true);
    }

    @Override
    public boolean isViewFollowSteeringWheel() {
        return SPHelper.getBooleanValue("ViewFollowSteeringWheel", true);
    }

    @Override
    public boolean isViewSwitchAnimation() {
        return SPHelper.getBooleanValue("ViewSwitchAnimation", true);
    }

    /**
     * Reapplies each stored value through its setter. Each setter rewrites the same value to
     * storage and sends it to the engine or as a command. Brightness is replayed only when
     * supported, so persist.sys.Whtbal is not written on other devices. The plate show flag is
     * read straight from storage and passed to AvmOptions.
     */
    public void set() {
        setTrackStyle(getTrackStyle());
        setBottomPicture(getBottomPicture());
        setRadarStyle(getRadarStyle());
        setLRViewType(getLRViewType());
        setViewSwitchAnimation(isViewSwitchAnimation());
        setSwitchLeftRightHandDrive(getLeftRightHandDriveMode());
        setViewFollowSteeringWheel(isViewFollowSteeringWheel());
        //自身支持调节亮度才需要调节
        if (isSystemSupportBrightnessAdjustment()) {
            setBrightnessAdjustmentSwitch(getBrightnessAdjustmentSwitch());
        }
        setTirePressureDisplaySwitch(getTirePressureDisplaySwitch());
        setCarRedWarningLine(getCarRedWarningLine());
        AvmOptions.setPlateShowEnabled(SPHelper.getBooleanValue("sp_plate_show_enable", true));
    }

    @Override
    public void setBackRulerLine(boolean enable) {
        // Storage only; no command is sent.
        SPHelper.setBoolean("BackRulerLine", enable);
    }

    @Override
    public void setBackToFrontView(boolean enable) {
        SPHelper.setBoolean("BackToFrontView", enable);
    }

    @Override
    public void setBackTrackLine(boolean enable) {
        SPHelper.setBoolean("BackTrackLine", enable);
        // The same flag is kept in three places: SPHelper, DVRPreference as the end trajectory,
        // and AvmOptions.
        DVRPreference.getInstance(Utils.getApp()).setEndTrajectory(enable);
        AvmOptions.setBackTrackLineEnabled(enable);
    }

    @Override
    public void setBackViewMirrorSwitch(boolean enable) {
        // Set before the task is queued, so getBackViewMirrorSwitch reflects the request even
        // while the task is still waiting.
        appBackViewMirrorSwitch = enable;
        // The task runs on a single background thread, so a quick on, off toggle runs the tasks
        // one after another in call order.
        BACK_VIEW_MIRROR_EXECUTOR.execute(new BackViewMirrorTask(enable));

        // Storage is written after queuing, on the caller's thread.
        SPHelper.setBoolean("AvmBackViewMirrorSwitch", enable);
    }

    @Override
    public void setBottomPicture(int value) {
        SPHelper.setInt("BottomPicture", value);
        // The stored value and the command value differ by one. For example, stored 0 sends 1 and
        // stored 2 sends 3.
        new CMD(63, value + 1).send();
    }

    @Override
    public void setBrightnessAdjustmentSwitch(boolean enable) {
        brightnessAdjustmentSwitch = enable;
        SPHelper.setBoolean("brightnessAdjustmentSwitch", enable);
        // Mirrors the switch into a system property as "1" or "0".
        SystemProperties.INSTANCE.set("persist.sys.Whtbal", enable ? "1" : "0");
    }

    @Override
    public void setCarRedWarningLine(boolean enable) {
        SPHelper.setBoolean("carWarningRedLine", enable);
        // The boolean is sent to the engine as 1 or 0.
        AVM.avmSetCmd(AVM.CMD_TRACK_SAFELINE, enable ? 1 : 0);
    }

    @Override
    public void setDoubleFlash(boolean enable) {
        SPHelper.setBoolean("DoubleFlash", enable);
    }

    @Override
    public void setDoubleFlashFront(boolean enable) {
        SPHelper.setBoolean("DoubleFlashFront", enable);
    }

    @Override
    public void setEmergencyViewStayTime(int value) {
        SPHelper.setInt("EmergencyViewStayTime", value);
    }

    @Override
    public void setFrontTrackLine(boolean enable) {
        SPHelper.setBoolean("FrontTrackLine", enable);
        DVRPreference.getInstance(Utils.getApp()).setFrontTrajectory(enable);
        AvmOptions.setFrontTrackLineEnabled(enable);
    }

    @Override
    public void setLRViewType(int value) {
        SPHelper.setInt("LRViewType", value);
        // The value is sent unchanged, unlike setBottomPicture.
        new CMD(72, value).send();
    }

    @Override
    public void setPanoramicFloatWindow(boolean enable) {
        SPHelper.setBoolean("PanoramicFloatWindow", enable);
    }

    @Override
    public void setPicInPicSwitch(boolean enable) {
        picInPicSwitch = enable;
        SPHelper.setBoolean("picInPicSwitch", enable);
    }

    @Override
    public void setRadar(boolean enable) {
        SPHelper.setBoolean("Radar", enable);
        // Only disabling sends a close command; enabling just stores the flag. The style is read
        // back from storage: 0 uses closeRadar, 1 uses closeRadarWithStyle2, and any other style
        // sends nothing.
        if (!enable) {
            int style = ViewSettingImpl.getInstance().getRadarStyle();
            if (style == 0) {
                Constant.CmdCommon.closeRadar();
            } else if (style == 1) {
                Constant.CmdCommon.closeRadarWithStyle2();
            }
        }
    }

    @Override
    public void setRadarStyle(int value) {
        SPHelper.setInt("RadarStyle", value);
        // Stored and sent as is. setRadar later reads this stored style to choose how to close the
        // radar.
        new CMD(68, value).send();
    }

    @Override
    public void setRadarViewStayTime(int value) {
        SPHelper.setInt("RadarViewStayTime", value);
    }

    @Override
    public void setReverseViewStayTime(int value) {
        SPHelper.setInt("ReverseViewStayTime", value);
    }

    @Override
    public void setStandbyTime(int value) {
        SPHelper.setInt("StandbyTime", value);
    }

    @Override
    public void setSteeringStart(boolean enable) {
        SPHelper.setBoolean("SteeringStart", enable);
    }

    @Override
    public void setSwitchLeftRightHandDrive(int value) {
        SPHelper.setInt("DisplayMode", value);
        // 0 selects right-hand drive; every other value, including the default flag if it is not
        // 0, selects left-hand drive.
        if (value == 0) {
            Constant.CmdViewDisplayPos.setRightDrive();

        } else {
            Constant.CmdViewDisplayPos.setLeftDrive();
        }
    }

    @Override
    public void setTirePressureDisplaySwitch(boolean enable) {
        // The cached field is set first, then the engine command, then storage.
        tireDisplaySwitch = enable;
        AVM.avmSetCmd(75, enable ? 1 : 0);
        SPHelper.setBoolean("tirePressureDisplaySwitch", enable);
    }

    @Override
    public void setTrackStyle(int value) {
        SPHelper.setInt("TrackStyle", value);
        // Before AVM is initialised, the style is only stored; a later set() call can push it to
        // the engine.
        if (AVM.isInitSuccessful()) {
            AVM.avmSetCmd(67, value);
        }
    }

    @Override
    public void setTurnTo(int value) {
        SPHelper.setInt("TurnTo", value);
    }

    @Override
    public void setTurnViewStayTime(int value) {
        SPHelper.setInt("TurnViewStayTime", value);
    }

    @Override
    public void setViewFollowSteeringWheel(boolean enable) {
        SPHelper.setBoolean("ViewFollowSteeringWheel", enable);
        // The command runs while the log message is being built, and its return value is logged.
        // Removing this line would drop the command, not just the log.
        String message = "setViewFollowSteeringWheel=" + enable + " " + Constant.CmdCommon.enableViewFollowSteeringWheel(enable);
        GlobalLogger.INSTANCE.debug(TAG, message, new Object[0]);
    }

    @Override
    public void setViewSwitchAnimation(boolean enable) {
        SPHelper.setBoolean("ViewSwitchAnimation", enable);
        // As in setViewFollowSteeringWheel, the enable command is sent as part of building the log
        // message.
        String message = "setViewSwitchAnimation=" + Constant.CmdCommon.enableViewSwitchAnimation(enable);
        GlobalLogger.INSTANCE.debug(TAG, message, new Object[0]);
    }

    @Override
    public void setWeakUp(boolean enable) {
        // Storage only; nothing else in this class reads it except getWeakUp.
        SPHelper.setBoolean("WeakUp", enable);
    }

}
