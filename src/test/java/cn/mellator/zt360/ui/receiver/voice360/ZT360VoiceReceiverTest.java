/*
 * Sends the head unit's voice broadcasts in three forms: two actions carrying an audioControl
 * extra and one carrying a car360cmd code. It checks that views switch and that the close command
 * moves the task to the back. say() broadcasts, drains the main looper and returns the next
 * started activity, so a command that brings the app forward can be inspected. The receiver
 * holder's static fields are reset first because they outlive each test in the JVM.
 */
package cn.mellator.zt360.ui.receiver.voice360;

import static cn.mellator.zt360.ui.activity.helper.CarProxyEventHelperTest.AVM;
import static cn.mellator.zt360.ui.activity.helper.CarProxyEventHelperTest.LEFT;
import static cn.mellator.zt360.ui.activity.helper.CarProxyEventHelperTest.REAR;
import static cn.mellator.zt360.ui.activity.helper.CarProxyEventHelperTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.mellator.zt360.ui.activity.RecordActivity;

/** Voice commands of the head unit (both spoken-command actions and the JF integer codes). */
@RunWith(RobolectricTestRunner.class)
public class ZT360VoiceReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent say(Intent command) {
        app.sendBroadcast(command);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void voiceCommandsSwitchViewsAndForegroundOrBackgroundTheApp() throws Exception {
        // Both the flag and the receiver are cleared so registration happens again for this test's
        // Application.
        ZT360VoiceReceiver.ReceiverHolder.registered.set(false); // an earlier test's screen is gone
        ZT360VoiceReceiver.ReceiverHolder.receiver = null;
        shadowOf(app).grantPermissions(RecordActivity.PERMISSIONS);
        RecordActivity activity = Robolectric.buildActivity(RecordActivity.class).setup().get();
        // Lets start-up work posted by the activity finish, then drops its launches so the first
        // say returns only its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(app).clearNextStartedActivities();

        Intent launch = say(new Intent(ZT360VoiceReceiver.ACTION_SYSTEM_VOICE_2).putExtra("audioControl", Voice.VOICE_LEFT_VIEW));
        // A command that switches the view also brings the app forward with hide_all_dialog set.
        assertTrue(launch.getBooleanExtra("hide_all_dialog", false));
        assertTrue(view(LEFT));
        say(new Intent(ZT360VoiceReceiver.ACTION_SYSTEM_VOICE_JF).putExtra("car360cmd", JFVoice.VOICE_REAR_VIEW));
        assertTrue(view(REAR));
        say(new Intent(ZT360VoiceReceiver.ACTION_SYSTEM_VOICE_1).putExtra("audioControl", Voice.VOICE_ALL_VIEW));
        // The all-view command leaves 5 in parameter 0 of the AVM map.
        assertEquals(Integer.valueOf(5), AVM.get(0));

        assertFalse(shadowOf(activity).isTaskMovedToBack());
        say(new Intent(ZT360VoiceReceiver.ACTION_SYSTEM_VOICE_JF).putExtra("car360cmd", JFVoice.VOICE_CLOSE_360));
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        // Unregistered from the bus so later tests' events do not reach this activity.
        com.blankj.utilcode.util.BusUtils.unregister(activity);
    }
}
