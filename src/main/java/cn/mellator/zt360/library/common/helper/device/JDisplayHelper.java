package cn.mellator.zt360.library.common.helper.device;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Size of the display in pixels, as the resources of the given context report it.
 */
public final class JDisplayHelper {

    private JDisplayHelper() {
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }
}
