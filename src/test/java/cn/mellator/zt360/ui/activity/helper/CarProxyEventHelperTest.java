/*
 * Drives car signals into the main screen's car-event helper through `TWUtil.feed`. It then checks
 * the view choices the helper writes into the `AvmParamCache` parameter map. `openMainScreen`
 * empties `TWUtil`'s static opened list and last-value map, grants permissions and builds
 * `RecordActivity`. It then idles the main looper for a second and clears the map, so each check
 * sees only entries written after its own feeds. `waitFor` polls by alternately advancing the
 * looper clock and sleeping, and `view` reads key 0 of the map as the current view.
 * `JFCarProxyEventHelperTest` reuses these static helpers and lists.
 */
package cn.mellator.zt360.ui.activity.helper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.tw.john.TWCan;
import android.tw.john.TWUtil;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import com.megaview.avm.AvmController;
import com.megaview.avm.AvmParamCache;

import cn.mellator.zt360.ui.activity.RecordActivity;

/** TopWay car signals (fed through the TWCan stand-in) switching the views of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class CarProxyEventHelperTest {
    /**
     * Accepted values of map key 0 for each side. A side counts as shown when key 0 holds any one
     * of its listed values, so the tests pass whichever of them the helper picks.
     */
    public static final List<Integer> REAR = Arrays.asList(1, 9, 13, 15, 17);
    public static final List<Integer> LEFT = Arrays.asList(2, 6, 10, 18, 43);
    public static final List<Integer> RIGHT = Arrays.asList(3, 7, 11, 19, 42);
    /**
     * The live parameter map that the tests read and clear directly. It has to be cleared after
     * the screen's startup writes, not before them.
     */
    public static final Map<Integer, Integer> AVM = AvmParamCache.Holder.params;

    private final Application app = RuntimeEnvironment.getApplication();
    private RecordActivity activity;

    @Before
    public void open() throws Exception {
        activity = openMainScreen(app);
    }

    /** The main screen with its car-event helper, on a stand-in channel cleared of earlier tests' screens. */
    static RecordActivity openMainScreen(Application app) throws Exception {
        ((List<?>) ReflectionHelpers.getStaticField(TWUtil.class, "sOpened")).clear();
        ((Map<?, ?>) ReflectionHelpers.getStaticField(TWUtil.class, "sLast")).clear();
        shadowOf(app).grantPermissions(RecordActivity.PERMISSIONS);
        RecordActivity activity = Robolectric.buildActivity(RecordActivity.class).setup().get();
        // One second of looper time lets the startup work queued during setup run before the map
        // is cleared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Clearing after setup keeps startup's own writes from satisfying a later `waitFor` by
        // accident.
        AVM.clear();
        return activity;
    }

    @After
    public void close() {
        // Unregistering from `BusUtils` stops this activity from receiving bus events sent by
        // later tests in the same JVM.
        com.blankj.utilcode.util.BusUtils.unregister(activity);
    }

    /**
     * Runs up to 100 rounds. Each round advances the main looper's clock 100 ms and sleeps 50 ms
     * of real time, giving about 10 s of looper time and 5 s of wall time. On failure the message
     * prints the whole map.
     */
    static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(what + " " + AVM, condition.getAsBoolean());
    }

    public static boolean view(List<Integer> views) {
        // `AVM.get(0)` is null when key 0 has not been written since the clear, and
        // `contains(null)` is false for these lists, so nothing counts as shown yet.
        return views.contains(AVM.get(0));
    }

    @Test
    public void reverseGearShowsTheRearViewAndLeavingItRestores() throws Exception {
        // Gear value 1 is expected to select a rear view and set key 1 to 1. Value 0 must leave
        // the rear list and set key 1 back to 0.
        TWUtil.feed(TWCan.GEAR, 1, 0, null);
        waitFor("rear view with its track lines", () -> view(REAR) && Integer.valueOf(1).equals(AVM.get(1)));
        TWUtil.feed(TWCan.GEAR, 0, 0, null);
        waitFor("front again", () -> !view(REAR) && Integer.valueOf(0).equals(AVM.get(1)));
    }

    @Test
    public void turnSignalsShowTheirSide() throws Exception {
        // Turn value 2 is expected to give the left side with key 6 at 1, value 1 the right side
        // with key 6 at 2, and value 0 key 6 at 0.
        TWUtil.feed(TWCan.TURN, 2, 0, null);
        waitFor("left view", () -> view(LEFT) && Integer.valueOf(1).equals(AVM.get(6)));
        TWUtil.feed(TWCan.TURN, 1, 0, null);
        waitFor("right view", () -> view(RIGHT) && Integer.valueOf(2).equals(AVM.get(6)));
        TWUtil.feed(TWCan.TURN, 0, 0, null);
        waitFor("back to the top view", () -> !view(RIGHT) && Integer.valueOf(0).equals(AVM.get(6)));
    }

    @Test
    public void aDoorOpeningShowsItsSide() throws Exception {
        TWUtil.feed(TWCan.DOOR, 0b10, 0, null); // front-right
        waitFor("right view", () -> view(RIGHT));
        // The doors are reported closed with a 0 feed before the next bit, so the left view is
        // expected from the back-left bit alone.
        TWUtil.feed(TWCan.DOOR, 0, 0, null);
        TWUtil.feed(TWCan.DOOR, 0b100, 0, null); // back-left
        waitFor("left view", () -> view(LEFT));
    }

    @Test
    public void radarValuesReachTheRendererAndCloseWhenTheyStop() throws Exception {
        // Radar display has to be switched on in the view settings before radar feeds are expected
        // to reach the renderer.
        cn.mellator.zt360.ui.fragment.setting.impl.ViewSettingImpl.getInstance().setRadar(true);
        TWUtil.feed(TWCan.REAR_RADAR, 0, 0, new int[]{100, 250, 250, 250});
        waitFor("rear view", () -> view(REAR));
        assertArrayEquals(new int[]{100, 250, 250, 250}, AvmController.getBackRadar());
        TWUtil.feed(TWCan.FRONT_RADAR, 0, 0, new int[]{250, 80, 250, 250});
        // `idle()` runs only tasks already due and does not move the clock, so the front values
        // are checked before any timeout can clear them.
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals(new int[]{250, 80, 250, 250}, AvmController.getFrontRadar());
        // Up to about ten seconds of looper time is allowed for both arrays to drop back to all
        // zeros once feeds stop.
        waitFor("closed after a second without readings", () -> Arrays.equals(new int[4], AvmController.getBackRadar())
                && Arrays.equals(new int[4], AvmController.getFrontRadar()));
    }

    @Test
    public void theSteeringAngleTurnsTheTrackLines() throws Exception {
        // Only due tasks run, with no clock advance. The expected key 3 value of -16 for a raw
        // angle of 390 is the helper's own conversion, so changing that conversion changes this
        // number.
        TWUtil.feed(TWCan.ANGLE, 390, 0, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(-16), AVM.get(3));
    }
}
