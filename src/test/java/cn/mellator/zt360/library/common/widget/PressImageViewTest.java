package cn.mellator.zt360.library.common.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** A pressed-state widget dims while a finger is on it and is back to full opacity after release. */
@RunWith(RobolectricTestRunner.class)
public class PressImageViewTest {

    @Test
    public void dimsWhilePressedAndRestoresOnRelease() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PressImageView view = new PressImageView(activity);
        view.setOnClickListener(v -> { });
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1f, view.getAlpha(), 0.001f);

        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // In a scrolling container the pressed state only comes after the tap timeout.
        idleFor(ViewConfiguration.getTapTimeout() + 10);
        assertEquals(PressImageView.PRESSED_ALPHA, view.getAlpha(), 0.001f);

        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, 1, 1, 0));
        idleFor(ViewConfiguration.getPressedStateDuration() + 10);
        assertEquals(1f, view.getAlpha(), 0.001f);
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
