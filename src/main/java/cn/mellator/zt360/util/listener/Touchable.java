package cn.mellator.zt360.util.listener;

import android.view.MotionEvent;

/**
 * View says that I am touchable
 */

public interface Touchable {
    /**
     * Lets a holder forward a MotionEvent to a view. The boolean reports whether the view handled
     * it.
     */
    boolean onTouchEvent(MotionEvent event);
}
