package util;

import android.view.View;

/** Shows or hides several views at once; null views are skipped. */
public final class ViewUtils2 {

    private ViewUtils2() {
    }

    /** Makes the views VISIBLE. */
    public static void show(View... views) {
        setVisibility(View.VISIBLE, views);
    }

    /** Makes the views GONE. */
    public static void hide(View... views) {
        setVisibility(View.GONE, views);
    }

    /** Makes the views GONE, like {@link #hide}. */
    public static void setGone(View... views) {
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
