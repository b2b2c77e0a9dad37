package cn.mellator.zt360.library.common.widget;

import android.content.Context;

import androidx.annotation.StringRes;


import toast.ToastHelper;

/**
 * The common library's name for the toast helper; every method hands over to {@link ToastHelper},
 * which shows the toast on the main thread.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showToast(String msg) {
        ToastHelper.show(msg, false);
    }

    public static void showToast(@StringRes int resId) {
        ToastHelper.show(resId);
    }

    public static void showToast(Context context, String msg) {
        ToastHelper.showToast(context, msg, false);
    }

    public static void showLongToast(Context context, String msg) {
        ToastHelper.showToast(context, msg, true);
    }
}
