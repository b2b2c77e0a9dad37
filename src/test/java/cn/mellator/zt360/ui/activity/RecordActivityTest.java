/*
 * Checks the main record screen: which preview fragment it shows, recording with restart and stop,
 * the toolbar photo, ACC power off and on, refused and later granted permissions, and toolbar
 * layout on the head-unit screen. open() resets the RecordManager singleton, can grant
 * permissions, and builds the activity with one second of main-looper time. FileMediaRecorder is a
 * shadow that creates the recorder's output file on prepare, so recorded clips appear on disk.
 * close() stops any recording and unregisters the activity from the bus.
 */
package cn.mellator.zt360.ui.activity;

import static cn.mellator.zt360.Start.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.IOException;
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
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.megaview.avm.AVM;

import cn.mellator.zt360.R;
import cn.mellator.zt360.Start;
import cn.mellator.zt360.common.DVRApplication;
import cn.mellator.zt360.common.DVRPreference;
import cn.mellator.zt360.dvr.pic.Picture;
import cn.mellator.zt360.media.RecordManager;
import cn.mellator.zt360.ui.fragment.OnePreviewFragment;
import cn.mellator.zt360.ui.fragment.setting.impl.VideoSettingImpl;
import cn.mellator.zt360.util.Constant;
import cn.mellator.zt360.util.broadcast.BroadcastAccReceiver;

/** The main screen: preview, recording, photo, ACC and the permission request. */
@RunWith(RobolectricTestRunner.class)
public class RecordActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<RecordActivity> controller;

    private RecordActivity open(boolean granted) throws Exception {
        // RecordManager keeps the application it was first built with, so it is cleared before
        // each test builds a new one.
        ReflectionHelpers.setStaticField(RecordManager.class, "sInstance", null); // made with an earlier test's app
        if (granted) {
            shadowOf(app).grantPermissions(RecordActivity.PERMISSIONS);
        }
        controller = Robolectric.buildActivity(RecordActivity.class).setup();
        // One second of main-looper time lets the screen finish the preview and camera setup it
        // posts after setup().
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return controller.get();
    }

    @After
    public void close() {
        if (controller != null) {
            // Stops recording so the shared RecordManager is idle when the next test starts.
            RecordManager.getInstance(app).stopRecord();
            com.blankj.utilcode.util.BusUtils.unregister(controller.get());
        }
    }

    private static File[] clips(File dir) {
        // Only recorded clips match, such as f_20240101_000001.ts: f_, 8 digits, _, 6 digits, .ts.
        File[] files = dir.listFiles((d, name) -> name.matches("f_\\d{8}_\\d{6}\\.ts"));
        // listFiles returns null when the folder does not exist yet, which counts as zero clips.
        return files == null ? new File[0] : files;
    }

    @Test
    public void theMainScreenShowsThePreviewForTheDvrType() throws Exception {
        RecordActivity activity = open(true);
        Fragment preview = activity.getSupportFragmentManager().findFragmentById(R.id.previewContent);
        assertTrue(String.valueOf(preview), preview instanceof OnePreviewFragment);
        // The preview is expected to be added under the tag record_fragment.
        assertEquals("record_fragment", preview.getTag());
    }

    /** The host's recorder, opening its output file as the device's does on prepare. */
    @Implements(MediaRecorder.class)
    public static class FileMediaRecorder extends ShadowMediaRecorder {
        @RealObject
        private MediaRecorder recorder;

        @Implementation
        @Override
        protected void prepare() {
            super.prepare();
            try {
                ((File) ReflectionHelpers.getField(recorder, "mFile")).createNewFile();
            } catch (IOException e) {
                // Failing to create the file is turned into an unchecked exception, because
                // prepare() cannot throw IOException here.
                throw new IllegalStateException(e);
            }
        }
    }

    @Test
    @Config(shadows = FileMediaRecorder.class)
    public void recordingStartsRestartsAndStopsWithItsBadge() throws Exception {
        DVRPreference preference = DVRPreference.getInstance(app);
        preference.setRecordPath(folder.newFolder("usb1").getPath());
        RecordActivity activity = open(true);
        View badge = activity.findViewById(R.id.recordDurationRL);
        File front = new File(preference.getFrontVideoPath());
        // Makes the recording hardware and the first frame ready first; setting videoRecorder to
        // true then starts recording.
        Start.recordingHardware(preference.getRecordPath());
        Start.firstFrame(activity);

        VideoSettingImpl.getInstance().videoRecorder().setValue(true);
        // A clip file, and the badge shown, together mark recording as under way.
        waitFor("a clip is being recorded", () -> clips(front).length == 1 && badge.getVisibility() == View.VISIBLE);

        Constant.BusTag.postRestartRecord();
        // A restart is expected to close the first clip and open a second, so the count goes from
        // 1 to 2 while recording continues.
        waitFor("the restart opens the next clip", () -> clips(front).length == 2
                && RecordManager.getInstance(app).isRecording() && badge.getVisibility() == View.VISIBLE);

        Constant.BusTag.postStopRecord();
        waitFor("the recording stops", () -> !RecordManager.getInstance(app).isRecording()
                && badge.getVisibility() == View.GONE);
    }

    @Test
    public void theToolbarPhotoButtonSavesAJpeg() throws Exception {
        // Marks external storage as mounted so that the photo has somewhere to be written.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        RecordActivity activity = open(true);
        activity.findViewById(R.id.takePhotoBtn).performClick();
        // The folder is derived from the path for the next photo, which is where the saved JPEG is
        // looked for.
        File dir = new File(Picture.Companion.takePath()).getParentFile();
        waitFor("a photo is saved in " + dir, () -> dir.listFiles((d, name) -> name.endsWith(".jpg")) != null
                && dir.listFiles((d, name) -> name.endsWith(".jpg")).length == 1);
    }

    @Test
    public void accOffReleasesTheCameraAndAccOnReopensIt() throws Exception {
        open(true);
        // Clears the registered flag so register() registers the receiver with this test's
        // application and not just once per run.
        BroadcastAccReceiver.ReceiverHolder.registered.set(false);
        BroadcastAccReceiver.register(app);
        DVRApplication dvrApp = (DVRApplication) app;
        // The front camera is open after open(), which is the state the ACC-off broadcast is
        // tested against.
        assertTrue(dvrApp.getDVR().mFrontCamera.mCamera != null);

        app.sendBroadcast(new Intent(BroadcastAccReceiver.ACTION_LOOK_AROUND_3D_POWER).putExtra("acc", 0));
        // The broadcast is delivered on the main looper, so idling runs the receiver before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(dvrApp.getDVR().mFrontCamera.mCamera);
        // ACC off is also expected to reset the renderer's first-frame flag to 0.
        assertEquals(0, AVM.firstFrameFlag);

        app.sendBroadcast(new Intent(BroadcastAccReceiver.ACTION_LOOK_AROUND_3D_POWER).putExtra("acc", 1));
        waitFor("the camera is open again", () -> dvrApp.getDVR().mFrontCamera.mCamera != null);
    }

    @Test
    public void refusedPermissionsLeaveThePreviewOutUntilGranted() throws Exception {
        RecordActivity activity = open(false);
        // open(false) grants nothing, so the screen asks for its permissions on start; the request
        // must include every permission in PERMISSIONS.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).containsAll(Arrays.asList(RecordActivity.PERMISSIONS)));
        int[] denied = new int[asked.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Request code 100 with every result set to PERMISSION_DENIED is expected to show the
        // need_permission toast and add no preview.
        activity.onRequestPermissionsResult(100, asked, denied);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.need_permission), ShadowToast.getTextOfLatestToast());
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.previewContent));

        shadowOf(app).grantPermissions(asked);
        // A fresh int array is all zeros, and 0 is PERMISSION_GRANTED, so this reports every
        // permission as granted.
        activity.onRequestPermissionsResult(100, asked, new int[asked.length]);
        waitFor("the preview comes once granted", () -> activity.getSupportFragmentManager()
                .findFragmentById(R.id.previewContent) instanceof OnePreviewFragment);
    }

    /** At the head unit's 1024x600 every toolbar button and float-menu entry is laid out with a size (it can be seen and tapped). */
    @Test
    @Config(qualifiers = Start.HEAD_UNIT)
    public void theToolbarButtonsAndTheFloatMenuEntriesHaveASizeOnTheHeadUnitScreen() throws Exception {
        // The head-unit qualifier sets the configuration; assertLaidOut still measures at 1024x600
        // itself.
        RecordActivity activity = open(true);
        int[] toolbar = {R.id.logo_view, R.id.twoD, R.id.rotateBtn, R.id.topViewBtn, R.id.bottomViewBtn, R.id.leftViewBtn,
                R.id.rightViewBtn, R.id.narrowViewBtn, R.id.front_rear_view_normal_fullscreen, R.id.twoDBtn,
                R.id.shopBtn, R.id.takePhotoBtn, R.id.settingBtn};
        assertLaidOut(activity, toolbar);
        // The setting button opens the float menu, whose entries are checked the same way.
        activity.findViewById(R.id.settingBtn).performClick();
        assertLaidOut(activity, new int[]{R.id.car, R.id.files, R.id.setting, R.id.project_setting});
    }

    private static void assertLaidOut(RecordActivity activity, int[] ids) {
        View root = activity.getWindow().getDecorView();
        // The decor view is measured and laid out at exactly 1024x600, so sizes are checked at the
        // head unit's resolution.
        root.measure(View.MeasureSpec.makeMeasureSpec(1024, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1024, 600);
        for (int id : ids) {
            View view = activity.findViewById(id);
            String name = activity.getResources().getResourceEntryName(id);
            // isShown also needs every ancestor to be visible, so a hidden parent fails this check
            // before the size check.
            assertTrue(name + " is shown", view.isShown());
            assertTrue(name + " is " + view.getWidth() + "x" + view.getHeight(), view.getWidth() > 0 && view.getHeight() > 0);
        }
    }
}
