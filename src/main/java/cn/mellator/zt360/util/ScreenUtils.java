package cn.mellator.zt360.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes and dp conversion from a context's display metrics.
 */
public class ScreenUtils {

    /**
     * dp to px, rounded to the nearest pixel: 20 dp at density 1.5 gives 30.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
