package cn.mellator.zt360.camera;

import com.blankj.utilcode.util.j0_2;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class TimeoutBoolean extends AtomicBoolean {
    /**
     * True while no delayed reset is pending.
     */
    private AtomicBoolean timing = new AtomicBoolean(true);

    public TimeoutBoolean(boolean initialValue) {
        super(initialValue);
    }

    // Sets value now and, unless a reset is already pending, switches to newValue after the delay.
    public void timeout(long timeout, boolean value, boolean newValue) {
        set(value);
        // Only the first call schedules a reset; later calls before it fires set the value without
        // restarting the delay.
        if (timing.getAndSet(false)) {
            j0_2.d_2<Boolean> task = new j0_2.d_2<Boolean>() {
                @Override
                public Boolean a() {
                    return true;
                }

                @Override
                public void f(Boolean result) {
                    // Re-armed before newValue is written.
                    timing.set(true);
                    TimeoutBoolean.this.set(newValue);
                }
            };
            j0_2.b(j0_2.e(-2), task, timeout, 0, TimeUnit.MICROSECONDS);
        }
    }

    public TimeoutBoolean() {
    }
}
