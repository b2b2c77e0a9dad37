/*
 * Runs the log upload and the upgrade check against the local Backend server, which is started
 * once for the class. Both operations finish in the background, and poll waits for them. Each
 * round of poll advances the main looper 100 ms and sleeps 50 ms of real time, for up to 200
 * rounds, then asserts the condition.
 */
package cn.mellator.zt360.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.upgrade.CheckResult;
import app.upgrade.UpgradeInfo;
import backend.Backend;

/** The log upload and the upgrade check, answered by the backend's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LogMessageReportTest {

    @BeforeClass
    public static void serve() throws Exception {
        Backend.start();
    }

    private static void poll(BooleanSupplier done) throws InterruptedException {
        // 200 rounds allow at most 20 s of looper time and 10 s of real sleep.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertEquals(true, done.getAsBoolean());
    }

    @Test
    public void anUploadedLogArchiveIsTakenAndDeletedHere() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "logs");
        dir.mkdirs();
        File log = new File(dir, "today.xlog");
        Files.write(log.toPath(), "a log line".getBytes());
        // The upload is sent, and the test waits until no log.zip is left next to the log.
        new LogMessageReport().uploadLog("7", log);
        File zip = new File(dir, "log.zip");
        poll(() -> !zip.exists());
    }

    @Test
    public void theUpgradeCheckReadsTheServersVersionAndFindsNoNewerOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A one-element array lets the callback lambda store its result in a local.
        CheckResult[] result = new CheckResult[1];
        UpgradeUtil.start(false, false, r -> result[0] = r);
        poll(() -> result[0] != null);
        assertEquals(true, result[0].checkPassed); // the check answered: already the latest
        // checkPassed means the server answered, and succeeded stays false because the server
        // offers no newer version.
        assertFalse(result[0].succeeded);
        // The server reports version code "1".
        assertEquals("1", ((UpgradeInfo) result[0].response.data).versionCode);
    }
}
