/*
 * Turns a fling gesture on a WheelView into inertial scrolling run on the wheel's executor.
 */
package app.wheel;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.contrarywind.view.WheelView;

import com.contrarywind.timer.InertiaTimerTask;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class WheelFlingListener extends GestureDetector.SimpleOnGestureListener {
    public final WheelView wheelView;

    public WheelFlingListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // The wheel's cancelFuture runs before a new InertiaTimerTask is scheduled every 5 ms from
        // now, using only the vertical velocity. The resulting future is stored in the wheel's
        // mFuture, and returning true reports the fling as handled.
        wheelView.cancelFuture();
        ScheduledExecutorService scheduledExecutorService = wheelView.mExecutor;
        InertiaTimerTask runnable = new InertiaTimerTask(wheelView, velocityY);
        wheelView.mFuture = scheduledExecutorService.scheduleWithFixedDelay(runnable, 0, 5, TimeUnit.MILLISECONDS);
        return true;
    }
}
