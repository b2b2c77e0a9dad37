/*
 * Stand-in for wheelview (com.contrarywind:wheelview), written from this project's calls:
 * app.wheel.WheelFlingListener schedules new InertiaTimerTask(wheelView, velocityY) every 5 ms on
 * the wheel's mExecutor and keeps the future in mFuture.
 */
package com.contrarywind.timer;

import com.contrarywind.view.WheelView;

/**
 * One 5 ms step of a fling: moves the wheel by velocity x 5 ms, slows the velocity by friction,
 * and once it is slow (or the wheel hit an end) stops and lets the wheel settle on an item.
 */
public final class InertiaTimerTask implements Runnable {
    private static final float STEP_SECONDS = 0.005f;
    private static final float MAX_VELOCITY = 5000f;
    private static final float MIN_VELOCITY = 60f;
    private static final float FRICTION = 0.985f;

    private final WheelView wheelView;
    private float velocity;

    /** @param velocityY fling speed in px/s; positive moves the items down (towards index 0) */
    public InertiaTimerTask(WheelView wheelView, float velocityY) {
        this.wheelView = wheelView;
        this.velocity = Math.max(-MAX_VELOCITY, Math.min(MAX_VELOCITY, velocityY));
    }

    @Override
    public void run() {
        if (Math.abs(velocity) < MIN_VELOCITY) {
            wheelView.cancelFuture();
            wheelView.smoothScroll();
            return;
        }
        boolean hitEnd = wheelView.scrollOffset(-velocity * STEP_SECONDS);
        velocity = hitEnd ? 0f : velocity * FRICTION;
    }
}
