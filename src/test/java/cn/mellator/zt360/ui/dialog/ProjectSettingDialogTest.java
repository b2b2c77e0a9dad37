/*
 * Exercises the engineering menu of the main screen under Robolectric, against a backend started
 * once for the class. Each test opens RecordActivity with its record path in a fresh temporary
 * usb1 folder, then reaches the menu through menu(), which types the code on the keypad only when
 * the keypad is shown. The tests cover the password hint and the grace period, the view-range,
 * calibration and drive-side actions, the camera-screen and top-view panels, parameter export and
 * import on USB folders, and upload and download through the server, including a download whose
 * target folder is gone. /sdcard/avm and /usb are real paths, so each test that writes there saves
 * and restores what it finds.
 */
package cn.mellator.zt360.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.megaview.avm.AVM;
import com.megaview.avm.AvmParamCache;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import cn.mellator.zt360.R;
import backend.Backend;
import cn.mellator.zt360.Start;
import cn.mellator.zt360.common.DVRPreference;
import cn.mellator.zt360.media.RecordManager;
import cn.mellator.zt360.ui.activity.DebugActivity;
import cn.mellator.zt360.ui.activity.RecordActivity;
import cn.mellator.zt360.ui.fragment.CameraScreenFragment;
import cn.mellator.zt360.ui.fragment.TopViewFragment;
import cn.mellator.zt360.ui.fragment.setting.view.ViewRangeFragment;
import cn.mellator.zt360.widget.CameraItemView;

/** The engineering menu behind its password, opened from the main screen's float menu. */
@RunWith(RobolectricTestRunner.class)
public class ProjectSettingDialogTest {
    /**
     * JUnit makes a new folder for each test and removes it afterwards; open() puts the record
     * path inside it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Keypad button ids indexed by digit, so KEYS[c - '0'] maps the character '7' to kv_7.
     */
    private static final int[] KEYS = {R.id.kv_0, R.id.kv_1, R.id.kv_2, R.id.kv_3, R.id.kv_4,
            R.id.kv_5, R.id.kv_6, R.id.kv_7, R.id.kv_8, R.id.kv_9};
    private final Application app = RuntimeEnvironment.getApplication();
    private RecordActivity activity;

    /**
     * Advances the main looper's clock by ms so that posted and delayed work up to that point
     * runs.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @BeforeClass
    public static void backend() throws Exception {
        // Started once for the whole class, before any activity exists, so it is already running
        // when the first activity opens.
        Backend.start();
    }

    private void open() throws Exception {
        // The record path is stored before the activity is built, so the activity finds it in
        // place from its first start.
        DVRPreference.getInstance(app).setRecordPath(folder.newFolder("usb1").getPath());
        shadowOf(app).grantPermissions(RecordActivity.PERMISSIONS);
        activity = Robolectric.buildActivity(RecordActivity.class).setup().get();
        // One second of idle lets the work posted during setup run before the test taps anything.
        idle(1000);
    }

    @After
    public void close() {
        // Stops any recording and takes the activity off the BusUtils bus, so it receives no event
        // meant for a later test's activity.
        RecordManager.getInstance(app).stopRecord();
        com.blankj.utilcode.util.BusUtils.unregister(activity);
    }

    /**
     * Every character must be a digit; any other character gives an index outside KEYS and throws.
     */
    private static void type(Dialog dialog, String code) {
        for (char c : code.toCharArray()) {
            // For "4321" this clicks kv_4, kv_3, kv_2 and kv_1 in that order, and the single idle
            // afterwards lets the result show.
            dialog.findViewById(KEYS[c - '0']).performClick();
        }
        idle(100);
    }

    /** The float menu's engineering button; the password is typed when it is asked for. */
    private Dialog menu() {
        activity.findViewById(R.id.project_setting).performClick();
        idle(100);
        // If the grace period is still running, the keypad never shows and this first dialog is
        // the menu itself; otherwise the correct code replaces the keypad dialog, so the latest
        // dialog is fetched again.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog.findViewById(R.id.keyword_view) != null) {
            type(dialog, "4321");
            dialog = ShadowDialog.getLatestDialog();
        }
        // Only the menu has the parameter_export row, so this assertion confirms that the menu
        // opened and not the keypad.
        assertNotNull(dialog.findViewById(R.id.parameter_export));
        return dialog;
    }

    private static void press(View button) {
        // A DOWN and an UP with the same timestamp at (0,0) form a tap through the touch path,
        // which performClick does not go through.
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void aWrongCodeShowsTheHintUntilClearedTheRightOneOpensTheMenuFor600s() throws Exception {
        open();
        activity.findViewById(R.id.project_setting).performClick();
        idle(100);
        Dialog password = ShadowDialog.getLatestDialog();
        TextView hint = password.findViewById(R.id.tv_hint);

        // A wrong code leaves the keypad dialog open and puts the failure text in the hint.
        type(password, "1234");
        assertEquals(activity.getString(R.string.hint_password_fail), hint.getText().toString());
        assertTrue(password.isShowing());
        // After one second the hint is cleared again, so a new try starts with an empty hint.
        idle(1000);
        assertEquals("", hint.getText().toString());

        // The correct code closes the keypad dialog and opens the menu as the newest dialog.
        type(password, "4321");
        assertFalse(password.isShowing());
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        menu.findViewById(R.id.rl_dismiss).performClick();
        idle(100);
        assertFalse(menu.isShowing());

        // within 600 s the menu opens without the password
        activity.findViewById(R.id.project_setting).performClick();
        idle(100);
        // The second opening shows no keypad, and the latest dialog is already the menu.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.parameter_export));
    }

    @Test
    public void rangeCalibrationAndDriveSideRunFromTheMenu() throws Exception {
        open();
        Dialog menu = menu();
        // View range closes the menu, adds a ViewRangeFragment tagged VIEW_3D_RANGE and shows the
        // camera-screen container; its back button hides the container again.
        menu.findViewById(R.id.view_range).performClick();
        idle(100);
        assertFalse(menu.isShowing());
        Fragment range = activity.getSupportFragmentManager().findFragmentByTag("VIEW_3D_RANGE");
        assertTrue(range instanceof ViewRangeFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fragment_camera_screen).getVisibility());
        range.getView().findViewById(R.id.back).performClick();
        idle(100);
        assertEquals(View.GONE, activity.findViewById(R.id.fragment_camera_screen).getVisibility());

        // menu() is called again because the earlier menu has closed; calibration starts
        // DebugActivity.
        menu().findViewById(R.id.panorama_calibration).performClick();
        assertEquals(DebugActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        menu = menu();
        View driveSide = menu.findViewById(R.id.display_mode);
        // Opens the drive-side choice list; the longer idle lets the list finish appearing.
        driveSide.findViewById(R.id.cl_title).performClick();
        idle(500);
        RecyclerView choices = driveSide.findViewById(R.id.rv);
        // The RecyclerView is measured and laid out by hand at 600 by 200 so that view holders for
        // positions 0 and 1 exist; without a layout, findViewHolderForAdapterPosition returns
        // null.
        choices.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        choices.layout(0, 0, 600, 200);
        // Position 0 sets AVM.h_2d_left_flag to 0 and position 1 sets it to 1.
        choices.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(100);
        assertEquals(0, AVM.h_2d_left_flag);
        choices.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle(100);
        assertEquals(1, AVM.h_2d_left_flag);
    }

    @Test
    public void cameraScreenAndTopViewPanelsTuneAndSave() throws Exception {
        open();
        menu().findViewById(R.id.camera_screen).performClick();
        idle(100);
        View panel = activity.findViewById(R.id.fragment_camera_screen);
        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_camera_screen);
        assertTrue(screen instanceof CameraScreenFragment);
        assertEquals(View.VISIBLE, panel.getVisibility());
        CameraItemView offsetX = screen.getView().findViewById(R.id.camera_item_horizontal);
        // One press on add raises the horizontal offset, read through the reduce button, to 1,
        // which assumes it starts at 0.
        press(offsetX.binding.add);
        assertEquals(1, offsetX.binding.reduce.getCurrentValue());
        // Save shows the success toast, removes the fragment and hides its container.
        screen.getView().findViewById(R.id.save).performClick();
        idle(100);
        assertEquals(activity.getString(R.string.tv_save_config_success), ShadowToast.getTextOfLatestToast());
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_camera_screen));
        assertEquals(View.GONE, panel.getVisibility());

        menu().findViewById(R.id.top_view_display).performClick();
        idle(100);
        Fragment top = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_top_view);
        assertTrue(top instanceof TopViewFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fragment_top_view).getVisibility());
        // Key 20 may be missing from the cache; it is then taken as 0, and one press of the
        // scope's add button must raise it by one.
        Integer zoom = AvmParamCache.Holder.params.get(20);
        press(((CameraItemView) top.getView().findViewById(R.id.camera_item_scope)).binding.add);
        assertEquals((zoom == null ? 0 : zoom) + 1, (int) AvmParamCache.Holder.params.get(20));
        top.getView().findViewById(R.id.back).performClick();
        idle(100);
        assertEquals(View.GONE, activity.findViewById(R.id.fragment_top_view).getVisibility());
    }

    @Test
    public void parametersGoToTheChosenUsbDriveAndComeFromTheOneHoldingThem() throws Exception {
        // Two drive folders exist so the chooser has more than one entry; the positive button
        // accepts the preselected first one, which the assertions show is /usb.
        File drive = new File("/usb");
        File other = new File("/usb3");
        File params = new File("/sdcard/avm/params.bin");
        File onDrive = new File(drive, "params.bin");
        // Any existing params.bin is held in memory and written back in finally; null means there
        // was none, so the file is deleted instead.
        byte[] kept = params.isFile() ? Files.readAllBytes(params.toPath()) : null;
        try {
            open();
            Dialog menu = menu();
            drive.mkdir();
            other.mkdir();
            params.getParentFile().mkdirs();
            // A one-byte marker of 1 lets the export be checked by its first byte.
            Files.write(params.toPath(), new byte[]{1});
            menu.findViewById(R.id.parameter_export).performClick();
            AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
            chooser.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // the first drive, preselected
            idle(100);
            // Export copied the marker to /usb/params.bin, and the toast names that path.
            assertEquals(1, Files.readAllBytes(onDrive.toPath())[0]);
            assertEquals(activity.getString(R.string.toast_splicing_export_to, onDrive.getPath()),
                    ShadowToast.getTextOfLatestToast());

            // For the opposite direction, the drive copy becomes 2 and key 25 is dropped from the
            // cache; import must copy 2 into params.bin and leave 0 at key 25.
            Files.write(onDrive.toPath(), new byte[]{2});
            AvmParamCache.Holder.params.remove(25);
            // No idle follows the click, so the test needs the import and its toast to finish
            // within the click itself.
            menu.findViewById(R.id.parameter_import).performClick();
            assertEquals(2, Files.readAllBytes(params.toPath())[0]);
            assertEquals(0, (int) AvmParamCache.Holder.params.get(25));
            assertEquals(activity.getString(R.string.toast_splicing_import_success), ShadowToast.getTextOfLatestToast());
        } finally {
            // Files go before their folders, because File.delete does not remove a directory that
            // is not empty.
            onDrive.delete();
            drive.delete();
            other.delete();
            if (kept != null) {
                Files.write(params.toPath(), kept);
            } else {
                params.delete();
            }
        }
    }

    /**
     * Returns -1 when the file cannot be read, so a waitFor condition can poll a file that is not
     * there yet without throwing.
     */
    private static int firstByte(File file) {
        try {
            return Files.readAllBytes(file.toPath())[0];
        } catch (java.io.IOException e) {
            return -1;
        }
    }

    /** The server's answers reach the dialogs on the main thread, as Retrofit hands them on a device. */
    @Test
    public void parametersGoUpToTheServerAndReplaceTheOnesHeldOnlyAfterConfirmation() throws Exception {
        File params = new File("/sdcard/avm/params.bin");
        byte[] kept = params.isFile() ? Files.readAllBytes(params.toPath()) : null;
        try {
            params.getParentFile().mkdirs();
            // The uploaded copy holds 7; after the upload the local file becomes 8, so the
            // download can be told apart from the local file.
            Files.write(params.toPath(), new byte[]{7});
            open();
            menu().findViewById(R.id.parameter_uploading).performClick();
            TextView state = ShadowDialog.getLatestDialog().findViewById(R.id.title_tip);
            // Start.waitFor polls the condition until it holds, because the server's answer
            // arrives asynchronously.
            Start.waitFor("uploaded", () -> activity.getString(R.string.tv_parameter_upload_success)
                    .contentEquals(state.getText()));
            Files.write(params.toPath(), new byte[]{8});

            menu().findViewById(R.id.parameter_download).performClick();
            Start.waitFor("the replacement is asked for", () -> ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn) != null);
            // While the confirmation is still open, the local file keeps the 8.
            assertEquals(8, Files.readAllBytes(params.toPath())[0]);
            ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
            // Checking both length 1 and first byte 7 means the file now matches the uploaded copy
            // exactly.
            Start.waitFor("downloaded", () -> params.length() == 1 && firstByte(params) == 7);
        } finally {
            if (kept != null) {
                Files.write(params.toPath(), kept);
            } else {
                params.delete();
            }
        }
    }

    /**
     * A download that cannot be saved (the unit has no avm folder) ends in the download's own error
     * path: nothing reaches RxJava's global handler as OnErrorNotImplemented, which crashes the app.
     */
    @Test
    public void aDownloadThatCannotBeSavedDoesNotCrashTheApp() throws Exception {
        File params = new File("/sdcard/avm/params.bin");
        File avm = params.getParentFile();
        File aside = new File("/sdcard/avm.aside");
        byte[] kept = params.isFile() ? Files.readAllBytes(params.toPath()) : null;
        // The global handler belongs to the whole process, so it is saved here and put back in
        // finally.
        Consumer<? super Throwable> global = RxJavaPlugins.getErrorHandler();
        List<Throwable> escaped = new CopyOnWriteArrayList<>();
        try {
            avm.mkdirs();
            Files.write(params.toPath(), new byte[]{7});
            open();
            menu().findViewById(R.id.parameter_uploading).performClick();
            TextView upload = ShadowDialog.getLatestDialog().findViewById(R.id.title_tip);
            Start.waitFor("uploaded", () -> activity.getString(R.string.tv_parameter_upload_success)
                    .contentEquals(upload.getText()));
            // Moving the avm folder aside leaves the download nowhere to save its file.
            assertTrue(avm.renameTo(aside));

            // From here, any error that reaches RxJava's global handler is collected in the list
            // instead of being handled there.
            RxJavaPlugins.setErrorHandler(escaped::add);
            menu().findViewById(R.id.parameter_download).performClick();
            TextView state = ShadowDialog.getLatestDialog().findViewById(R.id.title_tip);
            // Waits until the label shows the exporting message, which marks that the download was
            // tried.
            Start.waitFor("the download is tried", () -> activity.getString(R.string.msg_cs_exporting)
                    .contentEquals(state.getText()));
            // An empty list means no error reached the global handler.
            assertEquals(List.of(), escaped);
            assertFalse(params.exists());
        } finally {
            RxJavaPlugins.setErrorHandler(global);
            // Any empty avm folder made in the meantime is removed first, so the folder set aside
            // can be renamed back to its place.
            if (aside.exists()) {
                avm.delete();
                aside.renameTo(avm);
            }
            if (kept != null) {
                Files.write(params.toPath(), kept);
            } else {
                params.delete();
            }
        }
    }
}
