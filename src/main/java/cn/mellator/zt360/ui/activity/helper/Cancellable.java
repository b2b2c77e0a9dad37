/*
 * Controls the hide countdown: start it with a delay in milliseconds, or cancel it.
 */
package cn.mellator.zt360.ui.activity.helper;

public interface Cancellable {
    void delayHideViewByTouchEvent(long delayMillis);

    void delayHideViewByOther(long delayMillis);

    void cancelDelayHideView();
}
