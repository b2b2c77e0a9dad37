/*
 * Posted by LongClickTouchListener after its delay; when run it reports a long press on that
 * listener's view, and does nothing when no long-click listener was given.
 */
package cn.mellator.zt360.util;

import android.view.View;

public class LongPressRunnable implements Runnable {
    public final LongClickTouchListener touchListener; // 引用 LongClickTouchListener

    public LongPressRunnable(LongClickTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public void run() {
        // 在这里触发长按事件
        LongClickTouchListener listener = touchListener;
        View.OnLongClickListener longClickListener = listener.longClickListener;
        if (longClickListener != null) {
            longClickListener.onLongClick(listener.view);
        }
    }
}
