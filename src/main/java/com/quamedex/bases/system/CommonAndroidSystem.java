/*
 * Supplies fallback device behaviour for when no vendor class is detected. Device and model names
 * come from Build, and a caller's hook value fills in only when the Build field is empty; every
 * other capability answers a fixed value.
 */
package com.quamedex.bases.system;

import android.content.ComponentName;
import android.os.Build;

import order.ControlOrder;

import kotlin.jvm.internal.Intrinsics;

import util.Logger;

public class CommonAndroidSystem implements ISystem {

    /**
     * Prefers the origin value and uses the hook only when the origin is null or empty and the
     * hook is non-null, so origin "" with hook "x" gives "x", while both null gives null.
     */
    private final String returnValue(String originValue, String hookValue) {
        if (
                (originValue == null || originValue.length() == 0)
                        && hookValue != null
        ) {
            return hookValue;
        }
        return originValue;
    }

    @Override
    public String platformDetail(String hookValue) {
        return returnValue(Build.DEVICE, hookValue);
    }

    @Override
    public String platformName(String hookValue) {
        return returnValue(Build.MODEL, hookValue);
    }

    @Override
    public ComponentName navigationAppSettingsComponent() {
        return null;
    }

    @Override
    public boolean supportDesktopWindow() {
        return false;
    }

    @Override
    public boolean isAccOn() {
        return true;
    }

    @Override
    public boolean isFakeShutdown() {
        return false;
    }

    @Override
    public boolean ctrlLocalRadio(ControlOrder order, boolean is4and1) {
        Intrinsics.checkNotNullParameter(order, "order");

        // Logs the request instead of acting on it; returning false tells the caller that no radio
        // control took place.
        Logger.log(
                "CommonAndroidSystem",
                "ctrlLocalRadio is not impl. do nothing.[is4And1:" + is4and1 + ", " + order + "]"
        );
        return false;
    }
}
