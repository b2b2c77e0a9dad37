/*
 * The upgrade dialog's update button is tested end to end against Backend using UpgradeUtilTest's
 * helpers. archive publishes an APK for version 999, offerNewVersion shows the dialog, and poll
 * waits for the background download and check. When the signature matches, an install Activity of
 * type ApkInstaller.MIME_APK starts and the file stays. Otherwise the failure toast appears, the
 * file is deleted and no Activity starts.
 */
package upgrader;

import static cn.mellator.zt360.util.UpgradeUtilTest.archive;
import static cn.mellator.zt360.util.UpgradeUtilTest.offerNewVersion;
import static cn.mellator.zt360.util.UpgradeUtilTest.poll;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.quamedex.bases.upgrade.impl.universal.R;

import java.io.File;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** The dialog's update button downloads the APK to the external cache and checks it before installing. */
@RunWith(RobolectricTestRunner.class)
public class DefaultInstallStrategyTest {

    @BeforeClass
    public static void serve() throws Exception {
        Backend.start();
    }

    @After
    public void restore() {
        // This undoes what UpgradeUtilTest's helpers changed so the next test starts clean.
        new cn.mellator.zt360.util.UpgradeUtilTest().restore();
    }

    @Test
    public void aDownloadedApkOfANewerVersionAndTheSameSignatureGoesToTheInstaller() throws Exception {
        File apk = archive(999, "0102");
        Dialog dialog = offerNewVersion();
        dialog.findViewById(R.id.button_update).performClick();
        // The download and check run in the background, so the test waits until an Activity has
        // been queued.
        poll(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ApkInstaller.MIME_APK, install.getType());
        assertEquals(true, apk.exists());
    }

    @Test
    public void aDownloadedApkSignedByAnotherIsRefusedAndDeleted() throws Exception {
        File apk = archive(999, "0a0b");
        Dialog dialog = offerNewVersion();
        dialog.findViewById(R.id.button_update).performClick();
        String refused = RuntimeEnvironment.getApplication().getString(R.string.upgrade_install_update_package_fail);
        // The refusal shows only as this toast, so the test waits until it is the latest one.
        poll(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(apk.exists());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
