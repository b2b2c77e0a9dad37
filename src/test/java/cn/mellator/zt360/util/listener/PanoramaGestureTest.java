/*
 * Opens the main RecordActivity on a 1024x600 landscape screen, switches to the 3D view and checks
 * the renderer parameters that gestures on the root view set. The listener records RotateManager's
 * callbacks in states, a copy-on-write list so it can be read while callbacks add to it. The
 * single test runs in order: the start turn with a fling during it, then a one-finger drag, then a
 * two-finger spread, each asserting on AvmParamCache values. close undoes the static state the
 * test changes: the listener, the manager, AVM's rotate flag and turn time, and the bus
 * registration.
 */
package cn.mellator.zt360.util.listener;

import static cn.mellator.zt360.Start.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.BusUtils;
import com.megaview.avm.AVM;
import com.megaview.avm.AvmParamCache;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.mellator.zt360.R;
import cn.mellator.zt360.Start;
import cn.mellator.zt360.ui.activity.RecordActivity;
import cn.mellator.zt360.ui.activity.helper.carstatus.CarStatusImpl;
import cn.mellator.zt360.util.Constant;

/** Gestures on the 3D view and the 360° turn of the start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
public class PanoramaGestureTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> states = new CopyOnWriteArrayList<>();
    /**
     * Each callback appends a marker: start, the angle as text, complete or interrupt; reset adds
     * nothing.
     */
    private final PanoramaAnimationListener listener = new PanoramaAnimationListener() {
        public void onRotateStart() { states.add("start"); }
        public void onRotating(int angle) { states.add("" + angle); }
        public void onComplete() { states.add("complete"); }
        public void onInterrupt(int reason) { states.add("interrupt"); }
        public void reset() { }
    };
    private RecordActivity activity;
    private View root;
    private long down;

    @After
    public void close() {
        RotateManager.INSTANCE.remove(listener);
        RotateManager.INSTANCE.reset();
        AVM.rotateFlag = 0;
        AVM.turnMs = 300;
        BusUtils.unregister(activity);
    }

    /** One touch event with a finger at each x (y 300), 10 ms after the last. */
    private void touch(int action, float... xs) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 300;
        }
        // A down restarts the clock at 1000 ms past the current uptime, and every event, the down
        // included, then steps it by 10 ms. A move of 100 px between events is therefore 100 px
        // per 10 ms.
        if (action == MotionEvent.ACTION_DOWN) {
            down = SystemClock.uptimeMillis() + 1000;
        }
        down += 10;
        // The pointer count is xs.length and pointer ids are the indexes, so a POINTER_DOWN with
        // two xs adds finger 1 beside finger 0.
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, action, xs.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /**
     * Reads a cached renderer parameter by command number, giving 0 for one not yet set.
     */
    private static int param(int cmd) {
        Integer value = AvmParamCache.Holder.params.get(cmd);
        return value == null ? 0 : value;
    }

    @Test
    public void theTurnRunsToItsEndAFlingTurnsItADragRotatesAndAPinchScales() throws Exception {
        shadowOf(app).grantPermissions(RecordActivity.PERMISSIONS);
        activity = Robolectric.buildActivity(RecordActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        root = activity.findViewById(R.id.root_view);
        // RotateManager is a singleton, so what earlier tests left in it is cleared before the
        // listener is added.
        RotateManager.INSTANCE.reset();
        CarStatusImpl.getInstance().setRotateComplete(false); // as in a fresh start
        RotateManager.INSTANCE.add(listener);
        activity.findViewById(R.id.rotateBtn).performClick();
        assertEquals(5, param(0)); // the 3D view

        AVM.turnMs = 3000; // a turn of the renderer takes its time
        Constant.CmdCommon.start360Animation(); // as the first camera frame starts it
        touch(MotionEvent.ACTION_DOWN, 600); // while it turns, a fling turns 45° more
        touch(MotionEvent.ACTION_MOVE, 500);
        touch(MotionEvent.ACTION_MOVE, 400);
        touch(MotionEvent.ACTION_UP, 400);
        assertEquals(315, param(7));
        // The condition needs both the complete callback and the car status flag; the states list
        // in the message shows how far the turn got.
        waitFor("the turn completes: " + states, () -> states.contains("complete") && CarStatusImpl.getInstance().isRotateComplete());
        assertEquals("start", states.get(0));
        assertTrue(states.toString(), states.contains("315"));

        touch(MotionEvent.ACTION_DOWN, 500); // a drag rotates by a fifth of its way
        touch(MotionEvent.ACTION_MOVE, 400);
        touch(MotionEvent.ACTION_MOVE, 300);
        touch(MotionEvent.ACTION_UP, 300);
        // From 315 the drag leaves the angle at 335, 20 more.
        assertEquals(335, param(7));

        // The two fingers start 200 px apart at 400 and 600 and spread to 300 px apart at 350 and
        // 650; the scale parameter steps up by exactly one.
        int scale = param(AVM.CMD_3D_SCALE_ALL); // two fingers apart zoom in
        touch(MotionEvent.ACTION_DOWN, 400);
        // POINTER_DOWN with index 1 shifted into the action marks the second finger as the new
        // pointer.
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 400, 600);
        touch(MotionEvent.ACTION_MOVE, 350, 650);
        assertEquals(scale + 1, param(AVM.CMD_3D_SCALE_ALL));
    }
}
