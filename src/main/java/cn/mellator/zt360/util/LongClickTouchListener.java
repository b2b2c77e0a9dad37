/*
 * Turns raw touch events on one view into click and long-press callbacks. A down event posts the
 * shared LongPressRunnable to the handler after delayMillis. Moving more than 50 pixels on either
 * axis, a cancel or a lift removes it. A lift fires the click listener when the press was shorter
 * than the delay or had been moved away. Every event is consumed by returning true, so the view's
 * own touch handling never runs.
 */
package cn.mellator.zt360.util;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

public class LongClickTouchListener implements View.OnTouchListener {

    public final Handler handler;
    public final long delayMillis;
    public final Runnable longPressRunnable;
    public final View.OnLongClickListener longClickListener;
    public final View.OnClickListener clickListener;
    public final View view;
    public int lastDownX; // 记录按下的X坐标
    public int lastDownY; // 记录按下的Y坐标
    /**
     * Set when a move passes the threshold and reset on each down, so a press that wandered counts
     * as a click on release however long it lasted.
     */
    private boolean longPressCancelled;

    public LongClickTouchListener(Handler handler, View.OnClickListener clickListener, View view, long delayMillis, View.OnLongClickListener longClickListener) {
        this.handler = handler;
        this.clickListener = clickListener;
        this.view = view;
        this.delayMillis = delayMillis;
        this.longClickListener = longClickListener;
        // Built once and reused, because removeCallbacks matches this same instance; it reads
        // longClickListener and view from this object when it runs.
        this.longPressRunnable = new LongPressRunnable(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 清除之前的长按回调
                handler.removeCallbacks(longPressRunnable);
                // 保存按下位置
                lastDownX = x;
                lastDownY = y;
                longPressCancelled = false;
                // 设置长按检测的延迟
                handler.postDelayed(longPressRunnable, delayMillis);
                break;
            case MotionEvent.ACTION_MOVE:
                // 如果移动超出阈值，取消长按回调
                if (Math.abs(lastDownX - x) > 50 || Math.abs(lastDownY - y) > 50) {
                    handler.removeCallbacks(longPressRunnable);
                    longPressCancelled = true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(longPressRunnable);
                break;
            case MotionEvent.ACTION_UP:
                // 取消长按回调
                handler.removeCallbacks(longPressRunnable);
                // 执行短按操作
                if (clickListener != null
                        && (longPressCancelled || event.getEventTime() - event.getDownTime() < delayMillis)) {
                    clickListener.onClick(view);
                }
        }
        return true;


    }

}
