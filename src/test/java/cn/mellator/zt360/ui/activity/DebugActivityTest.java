/*
 * Checks the panorama calibration screen with the record screen already open behind it. Choosing a
 * stitching template saves its debug mode, finishes DebugActivity and makes the record screen show
 * its capture panel. Opening DebugActivity again and pressing back finishes it and brings back the
 * engineering menu dialog. close() closes the capture panel, stops recording and unregisters the
 * record screen from the bus.
 */
package cn.mellator.zt360.ui.activity;

import static cn.mellator.zt360.Start.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.mellator.zt360.R;
import cn.mellator.zt360.Start;
import cn.mellator.zt360.common.DVRPreference;
import cn.mellator.zt360.media.RecordManager;
import cn.mellator.zt360.util.Constant;
import cn.mellator.zt360.util.SPHelper;

/** Panorama calibration: the stitching template is chosen, then the main screen shows the capture. */
@RunWith(RobolectricTestRunner.class)
public class DebugActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept so close() can unregister the same instance from the bus and so the test can watch its
     * capture view.
     */
    private RecordActivity record;

    @After
    public void close() {
        Constant.BusTag.postCameraCapture(false); // the capture panel closed, as its own back does
        // Runs the posted close at once, so the panel's work has finished before recording is
        // stopped.
        shadowOf(Looper.getMainLooper()).idle();
        RecordManager.getInstance(app).stopRecord();
        com.blankj.utilcode.util.BusUtils.unregister(record);
    }

    @Test
    public void aChosenTemplateIsSavedAndTheCaptureShownBackReopensTheMenu() throws Exception {
        // RecordActivity needs a record path it can write to, so the temporary usb1 folder is
        // used.
        DVRPreference.getInstance(app).setRecordPath(folder.newFolder("usb1").getPath());
        shadowOf(app).grantPermissions(RecordActivity.PERMISSIONS);
        record = Robolectric.buildActivity(RecordActivity.class).setup().get();
        // One second of main-looper time lets the record screen finish the start work it posted,
        // before the debug screen posts to it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        DebugActivity debug = Robolectric.buildActivity(DebugActivity.class).setup().get();
        RecyclerView templates = debug.findViewById(R.id.debug_mode_rv);
        // The RecyclerView only creates view holders once it has been measured and laid out;
        // 800x800 is enough for at least two rows, so position 1 can be found.
        templates.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        templates.layout(0, 0, 800, 800);
        templates.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The template at adapter position 1 is expected to store debug mode 4.
        assertEquals(4, SPHelper.getDebugMode());
        assertTrue(debug.isFinishing());
        View capture = record.findViewById(R.id.camera_sign_view);
        waitFor("the capture panel shows", () -> capture.getVisibility() == View.VISIBLE);

        DebugActivity again = Robolectric.buildActivity(DebugActivity.class).setup().get();
        again.findViewById(R.id.back).performClick();
        assertTrue(again.isFinishing());
        waitFor("the engineering menu is back", () -> {
            Dialog menu = ShadowDialog.getLatestDialog();
            // The menu is recognised by its parameter_export entry, so a different dialog that
            // happens to be showing does not count.
            return menu != null && menu.isShowing() && menu.findViewById(R.id.parameter_export) != null;
        });
    }
}
