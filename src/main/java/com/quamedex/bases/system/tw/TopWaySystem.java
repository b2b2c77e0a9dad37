package com.quamedex.bases.system.tw;

import android.content.ComponentName;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;

import com.quamedex.bases.system.ISystem;
import com.quamedex.bases.system.SystemProperties;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import order.ControlOrder;

import util.Logger;

/**
 * A TopWay head unit: the platform data comes from the TopWay firmware (ro.tw.version,
 * persist.tw.forcepip) and the MCU channel (ACC), and the radio and AV orders go to the MCU
 * through the shared {@link TwUtilHelper}. TS7 refines the orders for its board.
 */
public class TopWaySystem implements ISystem {

    private static final String TAG = "TopWaySystem";

    private volatile TwUtilHelper mTwUtil;

    /** Last ACC state the MCU reported; on until it says otherwise. */
    private volatile boolean mAccOn = true;

    public TopWaySystem() {
    }

    /**
     * The shared helper, opened (one reference, kept for the process) on first use; it also
     * starts listening to the ACC state.
     */
    public TwUtilHelper getMTwUtil() {
        TwUtilHelper helper = mTwUtil;
        if (helper == null) {
            synchronized (this) {
                helper = mTwUtil;
                if (helper == null) {
                    helper = TwUtilHelper.open();
                    helper.registerCmdHandler(new TwUtilHelper.TwCmdHandler() {
                        @Override
                        public void onCommandReceive(Message msg) {
                            mAccOn = msg.arg1 != 0;
                        }
                    }, TwCmd.Acc);
                    mTwUtil = helper;
                }
            }
        }
        return helper;
    }

    /**
     * Runs afterSource with the helper; when isSwitch is true the audio source is first switched
     * to the radio.
     */
    public void requestRadioSource(TwUtilHelper helper, boolean isSwitch,
                                   Function1<? super TwUtilHelper, Unit> afterSource) {
        Intrinsics.checkNotNullParameter(helper, "helper");
        Intrinsics.checkNotNullParameter(afterSource, "afterSource");
        if (isSwitch) {
            helper.requestSource(Source.Radio);
        }
        afterSource.invoke(helper);
    }

    @Override
    public boolean ctrlLocalRadio(ControlOrder order, boolean isSwitch) {
        Intrinsics.checkNotNullParameter(order, "order");
        if (order == ControlOrder.LocalRadio.INSTANCE) {
            // The source request is all a plain TopWay unit needs; nothing follows it.
            requestRadioSource(getMTwUtil(), isSwitch, new Function1<TwUtilHelper, Unit>() {
                @Override
                public Unit invoke(TwUtilHelper helper) {
                    return Unit.INSTANCE;
                }
            });
            return true;
        }
        if (order == ControlOrder.AudioVideo.INSTANCE) {
            getMTwUtil().requestSource(Source.AudioVideo);
            return true;
        }
        Logger.log(TAG, "ctrlLocalRadio: unknown order " + order);
        return false;
    }

    /** The settings app of the unit, where the navigation app is chosen. */
    @Override
    public ComponentName navigationAppSettingsComponent() {
        return new ComponentName("com.android.settings", "com.android.settings.Settings");
    }

    /** While ACC is off the unit only pretends to be shut down (screen and sound off). */
    @Override
    public boolean isFakeShutdown() {
        return !isAccOn();
    }

    /** The unit shows this app in a desktop (picture-in-picture) window when forcepip is 1. */
    @Override
    public boolean supportDesktopWindow() {
        return "1".equals(SystemProperties.get("persist.tw.forcepip", "-1"));
    }

    @Override
    public boolean isAccOn() {
        getMTwUtil();
        return mAccOn;
    }

    /** Build.MODEL (the board, e.g. ums512_1h10_Natv); the hook value when that is empty. */
    @Override
    public String platformName(String def) {
        return orHook(Build.MODEL, def);
    }

    /** The firmware version ro.tw.version, else Build.DEVICE; the hook value when both are empty. */
    @Override
    public String platformDetail(String def) {
        String version = SystemProperties.get("ro.tw.version", "");
        return orHook(TextUtils.isEmpty(version) ? Build.DEVICE : version, def);
    }

    private static String orHook(String value, String hook) {
        if ((value == null || value.length() == 0) && hook != null) {
            return hook;
        }
        return value;
    }
}
