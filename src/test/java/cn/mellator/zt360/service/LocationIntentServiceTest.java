/*
 * Checks that one GPS fix from the platform location service ends up in three places while the
 * recorder runs: the app's LocationManager, command 2 sent to the renderer, and the DVR's
 * watermark text. The test starts the record screen and recording as on the device, then starts
 * LocationIntentService with its START action and feeds the fix. Once the fix is older than the
 * window the test idles through, the watermark is expected to fall back to a zero placeholder.
 * close() undoes the static state the test changed: the recorder, the bus registration and the DVR
 * device type.
 */
package cn.mellator.zt360.service;

import static cn.mellator.zt360.Start.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

import com.megaview.avm.AVM;

import cn.mellator.zt360.Start;
import cn.mellator.zt360.camera.Device;
import cn.mellator.zt360.common.DVRApplication;
import cn.mellator.zt360.common.DVRPreference;
import cn.mellator.zt360.dvr.DvrConfig;
import cn.mellator.zt360.location.LocationManager;
import cn.mellator.zt360.media.RecordManager;
import cn.mellator.zt360.ui.activity.RecordActivity;
import cn.mellator.zt360.ui.activity.RecordActivityTest;
import cn.mellator.zt360.ui.fragment.setting.impl.VideoSettingImpl;

/** GPS: a platform fix reaches the location, the renderer's speed command and the recording's watermark, on as stored from the start. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON) // the start comes after the device's model is set
public class LocationIntentServiceTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Set inside the test, not at construction, because with lazy loading the application must not
     * be created before the device model is set.
     */
    private Application app;
    /**
     * Kept so close() can unregister the same activity instance from the bus.
     */
    private ActivityController<RecordActivity> controller;

    @After
    public void close() {
        // Stops the recording this test started, so the RecordManager singleton is not left
        // recording for the next test.
        RecordManager.getInstance(app).stopRecord();
        // Without this, the activity built here would go on receiving bus events posted by later
        // tests.
        com.blankj.utilcode.util.BusUtils.unregister(controller.get());
        DvrConfig.setDvrSupportDevice(Device.T5); // its default, which the other tests' model leaves
    }

    private String watermark() {
        // Reads the DVR's private watermark string by reflection, because the test has no public
        // getter to read it through.
        return ReflectionHelpers.getField(((DVRApplication) app).getDVR(), "mWaterMarkContent");
    }

    @Test
    @Config(shadows = RecordActivityTest.FileMediaRecorder.class)
    public void aFixGivesTheSpeedCommandAndTheWatermarkThenThePlaceholder() throws Exception {
        // a head unit whose system supports the watermark, started with the switch as stored (its default, on)
        ShadowBuild.setModel("T527");
        // Clears the settings singleton so it is built again under the T527 model set just above,
        // not under whatever an earlier test left behind.
        ReflectionHelpers.setStaticField(VideoSettingImpl.class, "instance", null);
        app = RuntimeEnvironment.getApplication();
        // recording, as on the main screen
        ReflectionHelpers.setStaticField(RecordManager.class, "sInstance", null);
        // Recording needs a writable record path, so it points at a fresh temporary usb1 folder.
        DVRPreference.getInstance(app).setRecordPath(folder.newFolder("usb1").getPath());
        shadowOf(app).grantPermissions(RecordActivity.PERMISSIONS);
        // Location permissions are granted separately from the screen's own permission list so the
        // service can register for GPS updates.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        controller = Robolectric.buildActivity(RecordActivity.class).setup();
        // Start.recordingHardware and firstFrame get the recorder and the preview into a state
        // where recording can begin; setting videoRecorder to true then starts it.
        Start.recordingHardware(DVRPreference.getInstance(app).getRecordPath());
        Start.firstFrame(controller.get());
        VideoSettingImpl.getInstance().videoRecorder().setValue(true);
        waitFor("recording", () -> RecordManager.getInstance(app).isRecording());

        Intent start = new Intent(app, LocationIntentService.class).setAction("cn.mellator.zt360.service.action.START");
        // onHandleIntent is called directly on the created service, so the START action runs on
        // the test thread and not on a worker queue.
        Robolectric.buildService(LocationIntentService.class, start).create().get().onHandleIntent(start);
        android.location.LocationManager platform = (android.location.LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Clears whatever was already recorded for command 2, so the assertion below sees only the
        // values that follow the fix.
        AVM.sent.remove(2);
        Location fix = new Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        // The expected speed is 10 × 3.6 = 36 km/h, sent to the renderer as 36 × 1000 = 36000 and
        // written into the watermark as 36.0km/h.
        fix.setSpeed(10f); // m/s: 36 km/h
        fix.setTime(System.currentTimeMillis());
        waitFor("the client listens", () -> {
            // The fix is simulated again on each poll because the client may register its listener
            // only after the service call returns, and a fix delivered before that is lost.
            shadowOf(platform).simulateLocation(fix);
            return LocationManager.Companion.get().getLatitude() == 39.9;
        });
        assertEquals(116.4, LocationManager.Companion.get().getLongitude(), 0);
        // The list must match exactly, so any earlier value sent for command 2, such as -1000,
        // would make it fail.
        assertEquals(Arrays.asList(36000, 36000), AVM.sent.get(2)); // no stale -1000 first
        assertEquals("36.0km/h E:116.400000 N:39.900000", watermark());

        // Moves main-looper time 1.6 s ahead with no new fix; the watermark is then expected to
        // show the placeholder in place of the old position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals("0.0km/h E:00.000000 N:00.000000", watermark());
    }
}
