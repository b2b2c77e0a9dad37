package cn.mellator.zt360.util;

import android.view.View;

/**
 * Visibility of several views at once; null views are skipped. hide keeps the space
 * (INVISIBLE), gone gives it up (GONE).
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static void showViews(View... views) {
        setVisibility(View.VISIBLE, views);
    }

    public static void hideViews(View... views) {
        setVisibility(View.INVISIBLE, views);
    }

    public static void goneViews(View... views) {
        setVisibility(View.GONE, views);
    }

    private static void setVisibility(int visibility, View... views) {
        if (views == null) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }
}
