/*
 * The logging pipeline is tested from line to upload. GlobalLogger writes to a per-day
 * zt360_yyyyMMdd.xlog file in Constant.XLOG_PATH. A shutdown broadcast makes BroadcastAccReceiver
 * start UploadIntentService with a CHECKER action that prunes old files, and uploadNow starts an
 * UPLOAD_LOG run that ends in a toast. The default uncaught-exception handler logs a crash and
 * starts an upload. Robolectric only queues started services, so each test takes the Intent from
 * the shadow application and calls onHandleIntent itself.
 */
package jesse.common.logger.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.log.GlobalLogger;
import backend.Backend;
import cn.mellator.zt360.library.common.constant.Constant;
import cn.mellator.zt360.util.broadcast.BroadcastAccReceiver;
import cn.mellator.zt360.util.handler.GlobalHandlerExceptionHelper;

/** The logger set at start writes the log files; the upload service prunes and is started on a crash. */
@RunWith(RobolectricTestRunner.class)
public class UploadIntentServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final File logDir = new File(Constant.XLOG_PATH);

    @Before
    public void bindServices() throws Exception {
    }

    /**
     * Intents started for other actions are dequeued and discarded on the way, so each call
     * consumes the queue; it returns null once the queue is empty.
     */
    private Intent started(String action) {
        Intent next;
        do {
            next = shadowOf(app).getNextStartedService();
        } while (next != null && !action.equals(next.getAction()));
        return next;
    }

    private String todaysLog() throws Exception {
        // flush(true) writes buffered lines out first, otherwise a line just logged may not be in
        // the file yet.
        GlobalLogger.INSTANCE.flush(true);
        // The name carries the current local date as yyyyMMdd, matching the file the logger writes
        // today.
        File file = new File(logDir, "zt360_" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + ".xlog");
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void aLogLineReachesTheLogFile() throws Exception {
        String line = "a line for the file " + System.nanoTime();
        GlobalLogger.INSTANCE.info("LogTest", line);
        assertTrue(todaysLog().contains(line));
    }

    @Test
    public void shutdownPrunesTheOldestLogsDownToLogDay() throws Exception {
        // Emptying the directory makes the count exact: today's file plus the nine made below
        // gives 10 before pruning.
        logDir.mkdirs();
        for (File f : logDir.listFiles()) {
            f.delete();
        }
        GlobalLogger.INSTANCE.info("LogTest", "today");
        todaysLog();
        // These nine empty files are numbered by day 1 to 9, all older than today's file.
        for (int day = 1; day <= 9; day++) {
            new File(logDir, "zt360_2020010" + day + ".xlog").createNewFile();
        }
        // The flag is reset so that register registers the receiver with this test's application
        // instead of skipping it.
        BroadcastAccReceiver.ReceiverHolder.registered.set(false);
        BroadcastAccReceiver.register(app);
        app.sendBroadcast(new Intent(BroadcastAccReceiver.ACTION_SHUTDOWN));
        shadowOf(Looper.getMainLooper()).idle();
        // The shutdown broadcast's effect is seen only as this started Intent, which is then run
        // by hand.
        Intent check = started("jesse.common.logger.upload.action.CHECKER");
        Robolectric.buildService(UploadIntentService.class, check).create().get().onHandleIntent(check);

        // The 10 files drop to 7: the three oldest numbered files go, so day 3 is gone, day 4
        // stays, and today's file survives.
        assertEquals(7, logDir.listFiles().length);
        assertFalse(new File(logDir, "zt360_20200103.xlog").exists());
        assertTrue(new File(logDir, "zt360_20200104.xlog").exists());
        assertTrue(todaysLog().contains("today"));
    }

    @Test
    public void theUploadSendsTheZippedLogsToTheServer() throws Exception {
        // The upload can succeed only while the backend is serving.
        Backend.start();
        GlobalLogger.INSTANCE.info("LogTest", "a line to upload");
        UploadIntentService.uploadNow(app);
        Intent upload = started("jesse.common.logger.upload.action.UPLOAD_LOG");
        Robolectric.buildService(UploadIntentService.class, upload).create().get().onHandleIntent(upload);
        shadowOf(Looper.getMainLooper()).idle();
        // The toast is shown only after the looper is idled, and "LOG YES" marks a successful
        // upload.
        assertEquals("LOG YES", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUncaughtExceptionIsLoggedAndStartsTheUpload() throws Exception {
        // The cast fails unless GlobalHandlerExceptionHelper was installed as the default handler
        // at start.
        GlobalHandlerExceptionHelper handler = (GlobalHandlerExceptionHelper) Thread.getDefaultUncaughtExceptionHandler();
        handler.uncaughtException(new Thread("worker"), new IllegalStateException("crash for the log"));
        assertTrue(todaysLog().contains("crash for the log"));
        assertTrue(started("jesse.common.logger.upload.action.UPLOAD_LOG") != null);

        // a dead main thread goes on to the handler saved before (on a device, the one that ends the process)
        Thread.UncaughtExceptionHandler saved = handler.defaultUncaughtExceptionHandler;
        List<Throwable> passedOn = new ArrayList<>();
        // Swapping the saved handler keeps the real one from running in the test, and finally
        // restores it even when the call throws.
        handler.defaultUncaughtExceptionHandler = (thread, e) -> passedOn.add(e);
        try {
            handler.uncaughtException(Looper.getMainLooper().getThread(), new IllegalStateException("main thread"));
        } finally {
            handler.defaultUncaughtExceptionHandler = saved;
        }
        // The main-thread crash is passed on exactly once.
        assertEquals(1, passedOn.size());
    }
}
