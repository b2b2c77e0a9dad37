/*
 * Serves upgrade metadata from Backend and drives the upgrade from the software settings page. It
 * checks the dialog layout and, for a system app, the copy and reboot steps. offerNewVersion and
 * archive are public static so other tests can reuse them. After each test, restore puts the
 * backend's upgrade JSON back to flag 1, an empty description, no images and the APK path. This
 * poll allows up to 600 rounds.
 */
package cn.mellator.zt360.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.tw.john.TWUtil;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonArray;
import com.quamedex.bases.upgrade.impl.universal.R;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import app.upgrade.UpgradeDialog;
import backend.Backend;
import cn.mellator.zt360.library.common.helper.CommonHelper;
import cn.mellator.zt360.ui.fragment.setting.software.SoftwareSettingFragment;
import upgrade.UpgradeManager;

/** The upgrade: a newer version on the server opens the dialog; the system copy and the reboot. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeUtilTest {

    @BeforeClass
    public static void serve() throws Exception {
        Backend.start();
    }

    @After
    public void restore() {
        // The upgrade JSON is shared across tests; addProperty and add replace the existing
        // members.
        Backend.upgrade().addProperty("flag", "1");
        Backend.upgrade().addProperty("describe", "");
        Backend.upgrade().add("images", new JsonArray());
        // Undoes the path swap made in offerNewVersion, turning the image path back into the APK
        // path.
        Backend.upgrade().addProperty("path", Backend.upgrade().get("path").getAsString().replace("/img/zt360.png", "/apk/zt360.apk"));
    }

    public static void poll(BooleanSupplier done) throws InterruptedException {
        // 600 rounds allow up to 60 s of looper time and 30 s of real sleep, which leaves room for
        // downloads.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    /** Offers version 999 (APK served from a path that answers) from the Software page's check button; returns the dialog. */
    public static Dialog offerNewVersion() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the upgrade library takes the process's first Application (CommonHelper keeps it): this test's one
        ReflectionHelpers.setStaticField(CommonHelper.class, "application", app);
        // Flag 999 is the offered version and must be newer than the installed one for the dialog
        // to appear.
        Backend.upgrade().addProperty("flag", "999");
        Backend.upgrade().addProperty("describe", "faster");
        Backend.upgrade().addProperty("path", Backend.upgrade().get("path").getAsString().replace("/apk/zt360.apk", "/img/zt360.png"));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The upgrade manager shows its dialogs over this activity.
        UpgradeManager.getInstance().currentActivity = activity;
        // The current latest dialog is kept, so the poll below waits for a different one that has
        // the text area.
        Dialog loading = ShadowDialog.getLatestDialog();
        SoftwareSettingFragment.startUpgrade(null);
        poll(() -> ShadowDialog.getLatestDialog() != loading && ShadowDialog.getLatestDialog().findViewById(R.id.rl_text_desc) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Signs the installed app and an archive at the APK's download place with the given version and signature. */
    public static File archive(int versionCode, String signature) {
        Application app = RuntimeEnvironment.getApplication();
        // The installed package is signed with the same string that the system test passes for the
        // archive, so the two signatures match.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[]{new Signature("0102")};
        PackageInfo info = new PackageInfo();
        info.packageName = app.getPackageName();
        info.versionCode = versionCode;
        info.signatures = new Signature[]{new Signature(signature)};
        // The download location for version name "1.0"; the archive info is registered at that
        // absolute path.
        File apk = UpgradeDialog.apkFileFor(null, "1.0");
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getAbsolutePath(), info);
        return apk;
    }

    @Test
    public void aNewerVersionShowsTheTextDialogAndWithImagesTheBanner() throws Exception {
        Dialog dialog = offerNewVersion();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.rl_text_desc).getVisibility());
        assertEquals("faster", ((android.widget.TextView) dialog.findViewById(R.id.textView_content)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.button_update).getVisibility());

        JsonArray images = new JsonArray();
        // start() gives the server's base address here, and the two image URLs are built from it.
        images.add(Backend.start() + "/files/img/a.png");
        images.add(Backend.start() + "/files/img/b.png");
        Backend.upgrade().add("images", images);
        // A second check now receives images, so the dialog is expected to switch to its image
        // banner.
        SoftwareSettingFragment.startUpgrade(null);
        poll(() -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().findViewById(R.id.rl_image_desc) != null);
        Dialog banner = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, banner.findViewById(R.id.rl_image_desc).getVisibility());
        assertEquals(View.GONE, banner.findViewById(R.id.rl_text_desc).getVisibility());
        // The banner shows the version name "1.0".
        assertEquals("1.0", ((android.widget.TextView) banner.findViewById(R.id.textView_update_image)).getText().toString());
    }

    @Test
    public void aSystemAppCopiesTheDownloadedApkIntoTheSystemAndTheRebootDialogReboots() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationInfo appInfo = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        // FLAG_SYSTEM marks the app as a system app, and sourceDir points into the files dir so
        // the copy target can be written.
        appInfo.flags |= ApplicationInfo.FLAG_SYSTEM;
        appInfo.sourceDir = new File(app.getFilesDir(), "system_tw/ZT360/ZT360.apk").getPath();
        // Version 999 with the installed signature, so the archive counts as a valid upgrade.
        File apk = archive(999, "0102");
        apk.getParentFile().mkdirs();
        // The archive must exist as a file; two bytes are enough.
        Files.write(apk.toPath(), new byte[]{1, 2});
        Dialog dialog = offerNewVersion();
        dialog.findViewById(R.id.button_update).performClick();
        poll(() -> ShadowDialog.getLatestDialog().findViewById(cn.mellator.zt360.R.id.confirm) != null);
        // The last call recorded under 40730 received "sync" as its third argument.
        assertEquals("sync", ((Object[]) ReflectionHelpers.callStaticMethod(TWUtil.class, "last",
                ReflectionHelpers.ClassParameter.from(int.class, 40730)))[2]);
        ShadowDialog.getLatestDialog().findViewById(cn.mellator.zt360.R.id.confirm).performClick();
        // Confirming the reboot dialog leaves 1 as the first argument of the last call recorded
        // under 514.
        assertEquals(1, ((Object[]) ReflectionHelpers.callStaticMethod(TWUtil.class, "last",
                ReflectionHelpers.ClassParameter.from(int.class, 514)))[0]);
    }
}
