/*
 * Checks the program's start under Robolectric, which creates the manifest's Application before
 * each test. The first test checks the effects of the start-up work: the instance and context
 * holders, two DAO sessions, the copied plate image, the AVM flag, an HTTP service, the crash
 * reporter's channel and three broadcast receivers. The splash tests build SplashActivity, advance
 * three seconds of looper time and read the intent it queued, with and without the acc action. The
 * last test binds the account service, builds RecordActivity and gives it a first camera frame
 * through Start.firstFrame.
 */
package cn.mellator.zt360;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

import cn.mellator.zt360.common.DVRApplication;
import cn.mellator.zt360.library.common.helper.db.DBHelper;
import cn.mellator.zt360.library.common.helper.http.HttpHelper;
import cn.mellator.zt360.model.ActiveApi;
import cn.mellator.zt360.ui.activity.RecordActivity;
import cn.mellator.zt360.ui.activity.SplashActivity;
import cn.mellator.zt360.ui.receiver.StorageReceiver;
import cn.mellator.zt360.ui.receiver.UsbReceiver;
import cn.mellator.zt360.util.alpha.AppDatabaseTask;
import cn.mellator.zt360.util.broadcast.BroadcastAccReceiver;
import app.account.AccountManager;
import app.login2.LoginClient;
import com.megaview.avm.AVM;
import com.tencent.bugly.crashreport.CrashReport;
import lifecycle.AppContextHolder;

/** The program's start: the manifest's Application runs the nine start-up tasks; the splash opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void theApplicationRunsEveryStartUpTaskToItsEnd() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof DVRApplication);
        // The application Robolectric created must be the very instance the static getter returns.
        assertSame(app, DVRApplication.getInstance());
        assertNotNull(AppDatabaseTask.getDaoSession());
        assertSame(app, AppContextHolder.getInstance().app);
        // The plate image must exist as a file under the app's files directory, so start-up has
        // written it there.
        assertTrue(new File(app.getFilesDir(), "common/plate/plate.png").isFile());
        assertTrue(DVRApplication.getInstance().getAvmFlag());
        assertNotNull(DBHelper.getDaoSession());
        assertNotNull(HttpHelper.getInstance().getRetrofitService(ActiveApi.class));
        // The crash reporter's channel must be the literal ZT360.
        assertEquals("ZT360", CrashReport.getAppChannel());
        Set<Class<?>> receivers = new HashSet<>();
        // Receivers are collected by class, so the check ignores their order and how many of each
        // are registered.
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            receivers.add(wrapper.getBroadcastReceiver().getClass());
        }
        // The set's text is the failure message, listing what was registered.
        assertTrue(receivers.toString(), receivers.contains(UsbReceiver.class));
        assertTrue(receivers.toString(), receivers.contains(BroadcastAccReceiver.class));
        assertTrue(receivers.toString(), receivers.contains(StorageReceiver.class));
    }

    @Test
    public void theSplashOpensTheMainScreen() {
        Intent next = openSplash(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        assertEquals(RecordActivity.class.getName(), next.getComponent().getClassName());
        // A plain launch must reach RecordActivity with no action; only the acc path sets one.
        assertNull(next.getAction());
    }

    @Test
    public void theAccPathOpensTheMainScreenWithRecordAccOn() {
        Intent next = openSplash(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).setAction("acc"));
        assertEquals(RecordActivity.class.getName(), next.getComponent().getClassName());
        // The splash's acc action must arrive at RecordActivity as its ACTION_ACC constant.
        assertEquals(RecordActivity.ACTION_ACC, next.getAction());
    }

    /** On the head unit's screen, the app's own account service is bound at the start and the first camera frame starts the 360° view. */
    @Test
    @Config(qualifiers = Start.HEAD_UNIT)
    public void theMainScreenTurnsThe360ViewAfterTheFirstFrame() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoginClient client = AccountManager.getInstance().tokenStore;
        // Clearing service first makes the wait below see a connection made now, whether or not
        // the process bound in an earlier test.
        client.service = null;
        client.serviceConnector.bind(); // the start's bind (made once per process, in its first test)
        Start.waitFor("account service connected", () -> client.service != null);
        // The permissions are granted before the activity is built, as the head unit's system
        // image grants them to the preinstalled app.
        shadowOf(app).grantPermissions(RecordActivity.PERMISSIONS);
        RecordActivity activity = Robolectric.buildActivity(RecordActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After one second of looper time and before any frame, the rotate flag must still be 0.
        assertEquals(0, AVM.rotateFlag);
        Start.firstFrame(activity);
        assertEquals(1, AVM.firstFrameFlag);
        // Once the first frame has set firstFrameFlag, another second of looper time must set
        // rotateFlag to 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, AVM.rotateFlag);
    }

    /**
     * Builds the splash and runs three seconds of main looper time for its delayed handoff. The
     * splash must then be finishing and must have queued a next activity, which is returned.
     */
    private static Intent openSplash(Intent intent) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }
}
