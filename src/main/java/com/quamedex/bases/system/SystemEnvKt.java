/*
 * Picks the process-wide ISystem once, when the class is first loaded, depending on whether a
 * vendor utility class can be loaded.
 */
package com.quamedex.bases.system;

import android.os.Build;
import android.util.Log;

import com.quamedex.bases.system.tw.TopWaySystem;
import com.quamedex.bases.system.tw.platform.TS7;

import kotlin.jvm.internal.Intrinsics;

public final class SystemEnvKt {

    /**
     * Without that class the result is CommonAndroidSystem; with it, TS7 is chosen only when
     * Build.MODEL exactly equals this string, otherwise TopWaySystem.
     */
    static final ISystem mSystem = isTopWay() ? (Intrinsics.areEqual(Build.MODEL, "sp7731e_1h10_native") ? new TS7() : new TopWaySystem()) : new CommonAndroidSystem() ;

    private final static boolean isTopWay() {
        try {
            Class.forName("android.tw.john.TWUtil");
            return true;
        } catch (Exception e) {
            Log.e("variety-SystemEnv", "class[android.tw.john.TWUtil] not found.");
        }
        return false;
    }
}
