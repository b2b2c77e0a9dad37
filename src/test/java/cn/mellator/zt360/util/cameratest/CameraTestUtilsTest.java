/*
 * Drives the camera endurance test through its floating overlay window, where the start button
 * switches testing on and off. Every 5 s of looper time, a check records whether a frame has
 * arrived according to AVM.firstFrameFlag. A passed check queues an app relaunch 5 s later.
 * CountedRelaunch replaces AppUtils.relaunchApp with a counter, and instrumentedPackages lets
 * Robolectric shadow that library class. A fresh CameraTestUtils picks up the run in progress, so
 * the saved results outlive the instance that started it.
 */
package cn.mellator.zt360.util.cameratest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import com.blankj.utilcode.util.AppUtils;
import com.megaview.avm.AVM;

import cn.mellator.zt360.R;
import cn.mellator.zt360.ui.activity.CameraTestActivity;

/** The camera endurance test: overlay start and stop, a check every 5 s, relaunch and resume. */
@RunWith(RobolectricTestRunner.class)
public class CameraTestUtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The relaunch counted instead of ending the process (which would end the test JVM). */
    @Implements(AppUtils.class)
    public static class CountedRelaunch {
        /**
         * Static and never reset, so the second test compares against the count taken before it
         * starts.
         */
        static int relaunches;

        @Implementation
        protected static void relaunchApp(boolean isKillProcess) {
            relaunches++;
        }
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static List<Boolean> states(CameraTestUtils utils) {
        // Reduces the recorded checks to a list of pass or fail values, oldest first.
        return utils.getCameraTestResult().stream().map(CameraTestUtils.CameraTestBean::getState).collect(Collectors.toList());
    }

    @Test
    @Config(shadows = CountedRelaunch.class, instrumentedPackages = "com.blankj.utilcode.util")
    public void aStartedTestChecksTheFrameRelaunchesAndResumesUntilAFailure() throws Exception {
        CameraTestUtils utils = CameraTestUtils.Companion.get();
        utils.showDragDialog();
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        // The overlay is found among the window manager's views by its type.
        View overlay = windows.getViews().stream().filter(v -> v instanceof WindowLayout).findFirst().get();
        View start = overlay.findViewById(R.id.start_test);
        start.performClick();
        assertTrue(utils.isTesting());

        AVM.firstFrameFlag = 1;
        idle(5000);
        // After the first 5 s the frame flag is set, so one passed check is recorded.
        assertEquals(List.of(true), states(utils));
        idle(5000);
        // 5 s after the passed check the queued relaunch fires once.
        assertEquals(1, CountedRelaunch.relaunches);

        // the relaunched app picks the run up again; no frame means a failure that ends it
        CameraTestUtils resumed = new CameraTestUtils();
        AVM.firstFrameFlag = 0;
        idle(5000);
        // The resumed run keeps the earlier pass and adds a failure because no frame arrived,
        // which ends the run.
        assertEquals(List.of(true, false), states(resumed));
        assertFalse(resumed.isTesting());

        // The start button is a toggle: the first click starts a new run and the second stops it.
        start.performClick();
        assertTrue(utils.isTesting());
        start.performClick();
        assertFalse(utils.isTesting());
        // The activity's layout carries the same start button as the overlay.
        assertNotNull(Robolectric.buildActivity(CameraTestActivity.class).setup().get().findViewById(R.id.start_test));
    }

    @Test
    @Config(shadows = CountedRelaunch.class, instrumentedPackages = "com.blankj.utilcode.util")
    public void stoppingAfterAPassedCheckCancelsTheQueuedRelaunch() throws Exception {
        CameraTestUtils utils = new CameraTestUtils();
        utils.showDragDialog();
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        View overlay = windows.getViews().stream().filter(v -> v instanceof WindowLayout).findFirst().get();
        View start = overlay.findViewById(R.id.start_test);
        // The count before this test, since earlier tests may already have raised it.
        int relaunches = CountedRelaunch.relaunches;
        start.performClick();
        AVM.firstFrameFlag = 1;
        idle(5000); // the check passes and queues the relaunch 5 s later
        assertTrue(utils.isTesting());

        start.performClick(); // stop
        assertFalse(utils.isTesting());
        // 10 s is past the moment the queued relaunch was due, so an unchanged count shows that
        // stopping cancelled it.
        idle(10000);
        assertEquals(relaunches, CountedRelaunch.relaunches);
    }
}
