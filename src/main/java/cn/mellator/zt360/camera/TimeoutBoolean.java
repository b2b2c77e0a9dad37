/*
 * An AtomicBoolean that can hold one value now and switch to another after a delay. The switch
 * runs as a task on ThreadUtils' cached pool, and the timing flag allows at most one pending
 * switch.
 */
package cn.mellator.zt360.camera;

import com.blankj.utilcode.util.ThreadUtils;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class TimeoutBoolean extends AtomicBoolean {
    private AtomicBoolean timing = new AtomicBoolean(true);

    public TimeoutBoolean(boolean initialValue) {
        super(initialValue);
    }

    // Sets value now and, unless a reset is already pending, switches to newValue after the delay.
    public void timeout(long timeout, boolean value, boolean newValue) {
        set(value);
        // getAndSet claims the pending slot atomically, so a caller that loses it only sets the
        // value. For example, timeout(d, true, false) followed by timeout(d, true, true) before
        // the delay ends still ends up false.
        if (timing.getAndSet(false)) {
            ThreadUtils.SimpleTask<Boolean> task = new ThreadUtils.SimpleTask<Boolean>() {
                @Override
                public Boolean doInBackground() {
                    return true;
                }

                @Override
                public void onSuccess(Boolean result) {
                    // Re-arming before the write lets the next timeout call schedule a fresh
                    // switch.
                    timing.set(true);
                    TimeoutBoolean.this.set(newValue);
                }
            };
            // The delay is counted in microseconds, so a timeout of 500 waits half a millisecond.
            ThreadUtils.executeByCachedWithDelay(task, timeout, TimeUnit.MICROSECONDS);
        }
    }

    public TimeoutBoolean() {
    }
}
