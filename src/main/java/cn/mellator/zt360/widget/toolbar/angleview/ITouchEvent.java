package cn.mellator.zt360.widget.toolbar.angleview;

import android.view.MotionEvent;

/**
 * Touch hooks for a toolbar angle view. The return value tells the caller whether this view took
 * the event.
 */
public interface ITouchEvent {

    /**
     * 视角View的事件分发
     *
     * @param event 事件
     * @return 是否在当前区域内
     */
    boolean onToolbarDispatchTouch(MotionEvent event);

    /**
     * 处理当前的双击事件
     *
     * @param event 事件
     * @return 是否处理当前双击
     */
    boolean onDoubleTouchEvent(MotionEvent event);
}
