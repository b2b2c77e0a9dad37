/*
 * Checks the plate editor screen: typing on its keyboard fragment, the preview path that saves the
 * plate and starts the 3D view, the show-plate toggle, and the hint text size of `PlateView`.
 * `open` builds the activity and advances the main looper two seconds. `idle` moves looper time
 * forward so that posted and delayed tasks run. `key` finds a keyboard button by its text in the
 * fragment's view tree. The preview test both writes and checks the `SPHelper` preferences and the
 * `AvmOptions` plate flag.
 */
package cn.mellator.zt360.ui.activity.mycar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.megaview.avm.AvmOptions;
import com.quamedex.plate.view.PlateView;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.keyboard.BaseEditorDialog;
import cn.mellator.zt360.R;
import cn.mellator.zt360.ui.activity.SplashActivity;
import cn.mellator.zt360.util.SPHelper;
import plate.PlateType;

/** The plate editor: the keyboard's plate reaches the view, the preview, show or hide. */
@RunWith(RobolectricTestRunner.class)
public class PlateEditActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Two seconds of looper time let delayed startup work finish before the test interacts with
     * the screen.
     */
    private PlateEditActivity open() throws Exception {
        PlateEditActivity activity = Robolectric.buildActivity(PlateEditActivity.class).setup().get();
        idle(2000);
        return activity;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Depth-first search that matches only views with the editor button id whose text equals
     * `title`. It returns null when no key matches, and the caller's `performClick` would then
     * throw a `NullPointerException`.
     */
    private static View key(View root, String title) {
        // The `TextView` cast runs only after the id matches, so it assumes that id sits on a
        // `TextView`.
        if (root.getId() == com.quamedex.plate.R.id.tv_license_editor_btn
                && title.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = key(((ViewGroup) root).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void typedPlateIsShownOnThePlate() throws Exception {
        PlateEditActivity activity = open();
        PlateView plate = activity.findViewById(R.id.plate_edit_view);
        plate.performClick();
        idle(1000);
        // After the plate is tapped, the keyboard is expected to be the only fragment, at index 0.
        BaseEditorDialog keyboard = (BaseEditorDialog) activity.getSupportFragmentManager().getFragments().get(0);
        for (String title : new String[]{"1", "2", "3"}) {
            // Each key press gets a second of looper time before the next one, so the keys arrive
            // in order.
            key(keyboard.requireView(), title).performClick();
            idle(1000);
        }
        keyboard.requireView().findViewById(com.quamedex.plate.R.id.tv_lpek_save).performClick();
        idle(1000);

        // Saving must dismiss the keyboard fragment and put the typed text into both the plate's
        // number and its text view.
        assertFalse(keyboard.isAdded());
        assertEquals("123", plate.getPlateNumber());
        assertEquals("123", ((TextView) plate.findViewById(com.quamedex.plate.R.id.tv_plate)).getText().toString());
    }

    @Test
    public void previewSavesThePlateSnapshotsItAndOpensThe3DView() throws Exception {
        PlateEditActivity activity = open();
        View toggle = activity.findViewById(R.id.tb);
        // The toggle writes both the live option and the stored preference. The preference is read
        // with default true, so false here can only come from a write.
        toggle.performClick(); // hide the plate on the car
        assertFalse(AvmOptions.isPlateShowEnabled());
        assertFalse(SPHelper.getBooleanValue("sp_plate_show_enable", true));
        ((PlateView) activity.findViewById(R.id.plate_edit_view)).setPlateNumber("AB123");

        activity.findViewById(R.id.plate_preview).performClick();
        // The preview may finish off the main thread, so the loop alternates looper time and real
        // sleep for up to 100 rounds until a started activity is recorded. If none appears,
        // `started` stays null and `getComponent` throws.
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            idle(100);
            Thread.sleep(50);
            started = shadowOf(activity).getNextStartedActivity();
        }
        idle(100);

        // The 3D view is expected to be opened through `SplashActivity` with angle flag 7. The
        // typed number must be stored and a non-empty snapshot written under `common/plate` in the
        // files directory.
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(7, started.getIntExtra("angle_view_flag", 0));
        assertEquals("AB123", SPHelper.getStringValue("sp_plate_number", null));
        assertTrue(new File(app.getFilesDir(), "common/plate/plate.png").length() > 0);
        // Preview must leave the plate hidden. The second click of the toggle turns it back on.
        assertFalse(AvmOptions.isPlateShowEnabled());
        toggle.performClick(); // show it again
        assertTrue(AvmOptions.isPlateShowEnabled());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void aHintSizeGivenInDpIsScaledOnce() {
        PlateView plate = new PlateView(app, Robolectric.buildAttributeSet()
                .addAttribute(com.quamedex.plate.R.attr.plate_hintTextSize, "20dp").build());
        PlateView adapted = new PlateView(app, Robolectric.buildAttributeSet()
                .addAttribute(com.quamedex.plate.R.attr.plate_adaptScreen, "true").build());
        // The hint sizes are checked only after a plate type is set on each view.
        plate.setPlateType(PlateType.China.Blue.INSTANCE);
        adapted.setPlateType(PlateType.China.Blue.INSTANCE);

        assertEquals(40f, ((TextView) plate.findViewById(com.quamedex.plate.R.id.tv_plate_hint)).getTextSize(), 0.5f);
        assertEquals(56f, ((TextView) adapted.findViewById(com.quamedex.plate.R.id.tv_plate_hint)).getTextSize(), 0.5f);
    }
}
