/*
 * Two top-level helpers: one runs either a success callback or a failure callback depending on
 * whether the device reports an active network, and the other returns the result of
 * DeviceHelper.isMainLandDevice.
 */
package cn.mellator.zt360.library.common.helper.net;

import kotlin.Unit;

import android.annotation.SuppressLint;

import cn.mellator.zt360.library.common.helper.DeviceHelper;

import com.blankj.utilcode.util.NetworkUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class NetKtKt {
    @SuppressLint("MissingPermission")
    public static final void network(Function0<Unit> blockHas, Function1<? super String, Unit> block) {
        Intrinsics.checkNotNullParameter(blockHas, "blockHas");
        Intrinsics.checkNotNullParameter(block, "block");
        if (NetworkUtils.isConnected()) {
            blockHas.invoke();
        } else {
            // The failure callback receives the fixed code "1006" rather than a message.
            block.invoke("1006");
        }
    }

    public static final boolean isChinese() {
        return DeviceHelper.isMainLandDevice();
    }
}
