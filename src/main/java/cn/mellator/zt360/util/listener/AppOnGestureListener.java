/*
 * Reduces GestureDetector's gesture and double-tap callbacks to five hooks for subclasses: down,
 * up, confirmed single tap, completed double tap and move. The end of a tap and the end of a fling
 * both reach onEventUp. Scrolls report only the current event, not the one where the scroll
 * started.
 */
package cn.mellator.zt360.util.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import app.log.GlobalLogger;

public abstract class AppOnGestureListener implements GestureDetector.OnGestureListener
        , GestureDetector.OnDoubleTapListener{

    private final String sTag = "AppOnGestureListener";

    @Override
    public boolean onDoubleTapEvent(@NonNull MotionEvent e) {
        // Called for the down, the moves and the up of the second tap. Acting only on the up fires
        // onDoubleTouch once, when the finger lifts.
        if (e.getActionMasked() == MotionEvent.ACTION_UP) {
            return onDoubleTouch(e);
        }
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(@NonNull MotionEvent e) {
        return onEventUpConfirmed(e);
    }

    @Override
    public boolean onDoubleTap(@NonNull MotionEvent e) {
        return true;
    }

    @Override
    public boolean onFling(@NonNull MotionEvent e1, @NonNull MotionEvent e2, float velocityX, float velocityY) {
        return onEventUp(e2);
    }

    @Override
    public boolean onDown(@NonNull MotionEvent e) {
        return onEventDown(e);
    }

    @Override
    public boolean onSingleTapUp(@NonNull MotionEvent e) {
        GlobalLogger.INSTANCE.info(sTag, "onSingleTapUp");
        // A plain tap therefore calls onEventUp here and, if no second tap follows,
        // onEventUpConfirmed later.
        return onEventUp(e);
    }

    @Override
    public void onLongPress(@NonNull MotionEvent e) {
    }

    @Override
    public boolean onScroll(@NonNull MotionEvent e1, @NonNull MotionEvent e2, float distanceX, float distanceY) {
        return onEventMove(e2);
    }

    @Override
    public void onShowPress(@NonNull MotionEvent e) {
    }

    public abstract boolean onDoubleTouch(MotionEvent event);

    public abstract boolean onEventDown(MotionEvent event);

    public abstract boolean onEventUp(MotionEvent event);

    public abstract boolean onEventUpConfirmed(MotionEvent event);

    public abstract boolean onEventMove(MotionEvent event);
}
