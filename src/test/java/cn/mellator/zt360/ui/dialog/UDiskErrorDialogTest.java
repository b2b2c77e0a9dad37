/*
 * Opens the main screen under Robolectric, posts the U-disk error on the app's bus through
 * Constant.BusTag, and checks that a dialog shows and that its close button dismisses it. Only
 * close is tapped. The tear-down takes the activity off the bus and clears the recorder singleton.
 */
package cn.mellator.zt360.ui.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import com.blankj.utilcode.util.BusUtils;

import cn.mellator.zt360.R;
import cn.mellator.zt360.media.RecordManager;
import cn.mellator.zt360.ui.activity.RecordActivity;
import cn.mellator.zt360.util.Constant;

/** A U-disk error on the main screen opens its dialog; close shuts it (done would reboot the unit). */
@RunWith(RobolectricTestRunner.class)
public class UDiskErrorDialogTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private RecordActivity activity;

    @After
    public void close() {
        BusUtils.unregister(activity);
        // the recorder keeps the first Application it met; a later test's must not be this one's
        ReflectionHelpers.setStaticField(RecordManager.class, "sInstance", null);
    }

    @Test
    public void theUDiskErrorOpensTheDialogAndCloseShutsIt() throws Exception {
        shadowOf(app).grantPermissions(RecordActivity.PERMISSIONS);
        activity = Robolectric.buildActivity(RecordActivity.class).setup().get();
        // One second of idle lets startup finish, so the activity is listening on the bus before
        // the error is posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Constant.BusTag.postUDiskError();
        // idle() runs all work already posted, without moving the clock on, so the bus delivery
        // and the dialog's show both happen before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.iv_close).performClick();
        // The dismissal runs through the looper, so it is idled before the dialog is checked
        // again.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
