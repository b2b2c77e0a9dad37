/*
 * Installs a LongClickTouchListener as the view's touch listener, replacing any earlier one, so
 * clicks and long presses go through the given handler.
 */
package cn.mellator.zt360.util;

import android.os.Handler;
import android.view.View;

public class LongClickUtils {

    private static final String TAG = "LongClickUtils";

    public static void setLongClick(android.os.Handler handler, View view, long delayMillis,
                                    View.OnLongClickListener listener, View.OnClickListener clickListener) {
        view.setOnTouchListener(new LongClickTouchListener(handler, clickListener, view, delayMillis, listener));
    }
}
