/*
 * Starts the recording main screen with a temporary folder as the record volume, then sends media
 * eject and mount broadcasts. An eject of another volume must leave the recording running, an
 * eject of the record volume must stop it, and a mount must start it again. RecordManager is a
 * process-wide singleton, so forgetTheRecorder runs both before and after each test: it stops
 * recording, unregisters the activity from the bus and clears the static instance. A faked task
 * list puts the recording screen on top while the receiver handles the broadcasts.
 */
package cn.mellator.zt360.ui.receiver;

import static cn.mellator.zt360.Start.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import com.blankj.utilcode.util.BusUtils;

import cn.mellator.zt360.Start;
import cn.mellator.zt360.common.DVRPreference;
import cn.mellator.zt360.media.RecordManager;
import cn.mellator.zt360.ui.activity.RecordActivity;
import cn.mellator.zt360.ui.activity.RecordActivityTest;
import cn.mellator.zt360.ui.fragment.setting.impl.VideoSettingImpl;

/** Mounting and ejecting a volume while the main screen records. */
@RunWith(RobolectricTestRunner.class)
public class StorageReceiverTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private RecordActivity activity;

    /** The recorder keeps the first Application it met: each test starts and leaves it unmade. */
    @Before
    @After
    public void forgetTheRecorder() {
        // Before the first test no activity exists yet, so only the singleton is cleared.
        if (activity != null) {
            RecordManager.getInstance(app).stopRecord();
            BusUtils.unregister(activity);
        }
        // With the field cleared, the next getInstance builds a recorder bound to the current
        // test's Application.
        ReflectionHelpers.setStaticField(RecordManager.class, "sInstance", null);
    }

    private void send(String action, String path) {
        app.sendBroadcast(new Intent(action, Uri.fromFile(new File(path))));
        // Draining the main looper lets the receiver handle the broadcast before send returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @Config(shadows = RecordActivityTest.FileMediaRecorder.class)
    public void ejectingTheRecordVolumeStopsRecordingAndMountingStartsIt() throws Exception {
        DVRPreference preference = DVRPreference.getInstance(app);
        String volume = folder.newFolder("usb1").getPath();
        preference.setRecordPath(volume);
        Start.recordingHardware(volume);
        // Permissions are granted before the activity is built and set up in a single call.
        shadowOf(app).grantPermissions(RecordActivity.PERMISSIONS);
        activity = Robolectric.buildActivity(RecordActivity.class).setup().get();
        Start.firstFrame(activity);
        VideoSettingImpl.getInstance().videoRecorder().setValue(true);
        RecordManager recorder = RecordManager.getInstance(app);
        // The recorder is switched on through the video setting, and the test waits for the
        // asynchronous start.
        waitFor("recording", recorder::isRecording);

        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // Top and base both name RecordActivity, so the only running task shows the recording
        // screen in front.
        task.topActivity = task.baseActivity = new ComponentName(app, RecordActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
        // The registration flag is static, so an earlier test may have set it against another
        // Application.
        StorageReceiver.RegistrationHolder.registered.set(false); // registered by an earlier test's app
        StorageReceiver.register(app);

        preference.setRecordPath("/usb1"); // the record volume as the head unit names it
        send(Intent.ACTION_MEDIA_EJECT, "/storage/usb2");
        // One second of looper time plus real sleep gives a wrongly triggered stop time to happen
        // before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Thread.sleep(300);
        assertTrue("another volume leaves the recording on", recorder.isRecording());
        send(Intent.ACTION_MEDIA_EJECT, "/storage/usb1");
        waitFor("the eject stops the recording", () -> !recorder.isRecording());

        // The real folder is restored before the mount, so the restart has a writable place to
        // record.
        preference.setRecordPath(volume);
        Intent mounted = new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(new File(volume)));
        // The mount is expected to be handled by a UsbReceiver registered for this intent.
        assertTrue(shadowOf(app).getReceiversForIntent(mounted).stream().anyMatch(r -> r instanceof UsbReceiver));
        send(Intent.ACTION_MEDIA_MOUNTED, volume);
        waitFor("the mount starts the recording", recorder::isRecording);
    }
}
