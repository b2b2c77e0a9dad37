/*
 * Opens RecordActivity, places userlogo.png at the root of the drive folder from
 * UDiskHelper.U_DISK_3, long-presses the toolbar logo and confirms the dialog that follows. It
 * then checks that the bytes were copied to DefaultLogoImpl's resource path, that the view shows a
 * bitmap, and that a second RecordActivity shows one too. close removes the copied logo and the
 * drive file, and removes the drive folder only when this test created it.
 */
package cn.mellator.zt360.widget.logo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.blankj.utilcode.util.BusUtils;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.mellator.zt360.R;
import cn.mellator.zt360.library.common.helper.UDiskHelper;
import cn.mellator.zt360.ui.activity.RecordActivity;

/** The user logo of the toolbar: a long press imports userlogo.png from a USB drive and shows it, then and at each later start. */
@RunWith(RobolectricTestRunner.class)
public class LogoViewTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final File drive = new File(UDiskHelper.U_DISK_3);
    /**
     * The copied logo's location comes from DefaultLogoImpl itself, so the test follows whatever
     * path the app uses.
     */
    private final File logo = new File(new DefaultLogoImpl().getResPath());
    /**
     * True only when mkdir created the folder, so a folder that already existed is left in place
     * at cleanup.
     */
    private boolean driveMade;
    private RecordActivity activity;

    @After
    public void close() {
        BusUtils.unregister(activity);
        logo.delete();
        new File(drive, "userlogo.png").delete();
        if (driveMade) {
            drive.delete();
        }
    }

    @Test
    public void aLongPressImportsTheLogoFromTheDriveAndShowsIt() throws Exception {
        shadowOf(app).grantPermissions(RecordActivity.PERMISSIONS);
        activity = Robolectric.buildActivity(RecordActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ImageView logoView = activity.findViewById(R.id.logo_view);
        // No logo may be stored before the import, or the later checks could pass without it.
        assertFalse(logo.exists());

        driveMade = drive.mkdir(); // the drive is plugged in with a logo at its root
        // Fixed image bytes written as the drive's logo file and later compared byte for byte with
        // the copy.
        byte[] png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
        Files.write(new File(drive, "userlogo.png").toPath(), png);
        // performLongClick returns true only when a long-click listener handled the press.
        assertTrue(logoView.performLongClick());
        // Idling runs the posted work before getLatestDialog reads the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertArrayEquals(png, Files.readAllBytes(logo.toPath()));
        assertTrue(logoView.getDrawable() instanceof BitmapDrawable);

        BusUtils.unregister(activity); // a later start shows the imported logo
        activity = Robolectric.buildActivity(RecordActivity.class).setup().get();
        // The new activity's logo view has a bitmap right after setup, with no idle in between.
        assertTrue(((ImageView) activity.findViewById(R.id.logo_view)).getDrawable() instanceof BitmapDrawable);
    }
}
