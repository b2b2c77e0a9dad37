/*
 * Wires a ViewLongClickHelper to a bare View with a 5000 ms hold time and counts the two
 * callbacks. Raw touch events and main-looper time then tell a hold from a tap.
 */
package cn.mellator.zt360.util.factory;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** The 5-s hold that toggles the company info: a hold fires the long press, a tap the click. */
@RunWith(RobolectricTestRunner.class)
public class ViewLongClickHelperTest {
    private View view;
    private int clicks;
    private int longClicks;

    @Before
    public void setUp() {
        view = new View(RuntimeEnvironment.getApplication());
        new ViewLongClickHelper().setView(view).clickTime(5000).listener(new ViewLongClickHelper.ViewListener() {
            @Override
            public void onViewLongClick(View v) {
                longClicks++;
            }

            @Override
            public void onViewClick(View v) {
                clicks++;
            }
        });
    }

    /**
     * Both the down time and the event time are the current uptime, at a fixed point inside the
     * view.
     */
    private void touch(int action) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1f, 1f, 0));
    }

    @Test
    public void holdFiresLongClickAndTapFiresClickOnly() {
        touch(MotionEvent.ACTION_DOWN);
        // 4900 ms is just under the 5000 ms threshold, so no long click yet; another 200 ms
        // crosses it, and the cancel then ends that gesture.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertEquals(0, longClicks);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, longClicks);
        touch(MotionEvent.ACTION_CANCEL);

        touch(MotionEvent.ACTION_DOWN);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        touch(MotionEvent.ACTION_UP);
        // Released after 300 ms, the touch counts as a click, and waiting 6000 ms more leaves the
        // long-click count at one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
        assertEquals(1, longClicks);
        assertEquals(1, clicks);
    }
}
