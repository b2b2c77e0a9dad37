package util;

import android.view.View;

import cn.mellator.zt360.util.ViewUtils;

/** Shows or hides several views at once; null views are skipped. Hiding gives up the space (GONE). */
public final class ViewUtils2 {

    private ViewUtils2() {
    }

    /** Makes the views VISIBLE. */
    public static void show(View... views) {
        ViewUtils.showViews(views);
    }

    /** Makes the views GONE. */
    public static void hide(View... views) {
        ViewUtils.goneViews(views);
    }

    /** Makes the views GONE, like {@link #hide}. */
    public static void setGone(View... views) {
        ViewUtils.goneViews(views);
    }
}
