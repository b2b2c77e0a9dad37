/*
 * Opens RecordActivity and walks the float menu behind the settings button, reaching each entry
 * through menu. The car and files entries are checked by the next activity the application
 * started, and common settings by its fragment tag. Project settings shows a password dialog that
 * rejects one key order, accepts the reverse, and then opens the project dialog. A second visit
 * right after must open that dialog again without the password. One test carries the whole flow,
 * so each step relies on the one before.
 */
package cn.mellator.zt360.widget.floatmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.BusUtils;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.mellator.zt360.R;
import cn.mellator.zt360.ui.activity.RecordActivity;
import cn.mellator.zt360.ui.activity.file.FMActivity;
import cn.mellator.zt360.ui.activity.mycar.MyCarModelActivity;

/** The float menu of the main screen: my car, files, common settings, project settings behind the password. */
@RunWith(RobolectricTestRunner.class)
public class ZTFloatMenuTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private RecordActivity activity;

    @After
    public void close() {
        BusUtils.unregister(activity);
    }

    /**
     * Half a second of main-looper time lets the work the clicks post, such as starting activities
     * or showing dialogs, run.
     */
    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Checks that the menu view is visible before the entry is clicked and the toolbar is gone
     * after. Idling is optional because the setting entry's fragment is checked through
     * executePendingTransactions instead.
     */
    private void menu(int entry, boolean idle) {
        activity.findViewById(R.id.settingBtn).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.zt_float_menu).getVisibility());
        activity.findViewById(entry).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.toolbar_view).getVisibility());
        if (idle) {
            idle();
        }
    }

    @Test
    public void theFourEntriesOpenTheirScreensAndTheProjectPasswordHoldsTenMinutes() throws Exception {
        shadowOf(app).grantPermissions(RecordActivity.PERMISSIONS);
        activity = Robolectric.buildActivity(RecordActivity.class).setup().get();
        idle();

        menu(R.id.car, true);
        assertEquals(MyCarModelActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        menu(R.id.files, true);
        assertEquals(FMActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        menu(R.id.setting, false); // its pages are not laid out here
        // Commits the fragment transaction at once, so the tag lookup finds it without idling.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(DefaultIZTFloatMenuViewImpl.FRAGMENT_TAG));

        menu(R.id.project_setting, true);
        // Opening project settings removes the common settings fragment, so the two are not shown
        // together.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(DefaultIZTFloatMenuViewImpl.FRAGMENT_TAG));
        Dialog password = ShadowDialog.getLatestDialog();
        for (int key : new int[]{R.id.kv_1, R.id.kv_2, R.id.kv_3, R.id.kv_4}) { // a wrong one first
            password.findViewById(key).performClick();
        }
        // After the fourth key the wrong code leaves the password dialog open.
        idle();
        assertTrue(password.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the wrong entry is cleared
        // The reverse order is the accepted code: the dialog closes, and the latest dialog is then
        // project settings, known by its calibration view.
        for (int key : new int[]{R.id.kv_4, R.id.kv_3, R.id.kv_2, R.id.kv_1}) {
            password.findViewById(key).performClick();
        }
        idle();
        assertTrue(!password.isShowing());
        Dialog project = ShadowDialog.getLatestDialog();
        assertTrue(project.isShowing());
        assertNotNull(project.findViewById(R.id.panorama_calibration));

        menu(R.id.project_setting, true); // within 600 s: no password asked again
        // The earlier project dialog is gone, and a new one with the calibration view is the
        // latest shown, with no password dialog between.
        assertTrue(!project.isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.panorama_calibration));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
