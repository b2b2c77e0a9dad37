/*
 * MessengerService is exercised the way another app would use it: the test binds to it and sends
 * what=9999 Messages. Each Message carries a Bundle whose "data" string joins a four-character
 * type, a ten-character task id, eight hex digits of interval and a URL-safe Base64 body. A 0702
 * request must get the logs to the backend's upload URL and record its send time in base_sp. The
 * same request again within its interval must leave that time unchanged. A 0000 order sent
 * afterwards must still reach the remote-control listener, which shows up as a trace report at the
 * backend.
 */
package com.quamedex.messenger.server;

import static cn.mellator.zt360.Start.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.util.Base64;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.log.GlobalLogger;
import backend.Backend;
import cn.mellator.zt360.library.common.constant.Constant;
import cn.mellator.zt360.live.RemoteControlManager;
import cn.mellator.zt360.util.LogMessage;
import listener.MessageListener;
import util.message.MessageHolder;

/**
 * A 0702 message from another app uploads the logs to the server, though the remote orders' listener
 * on the same id was registered first; a repeat within its interval is dropped; remote orders still arrive.
 */
@RunWith(RobolectricTestRunner.class)
public class MessengerServiceTest {
    private static String server;

    @BeforeClass
    public static void serve() throws Exception {
        // The base URL Backend.start returns is reused to build the upload address.
        server = Backend.start();
    }

    /** The file the server holds at the URL, or null. */
    private static byte[] fetch(String url) {
        // Any IOException, a missing file included, gives null, so the wait can poll before the
        // first upload exists.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }

    @Test
    public void aLogRequestUploadsTheLogsAndARepeatIsThrottled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GlobalLogger.INSTANCE.info("MessengerServiceTest", "a line to upload");
        Intent intent = new Intent(app, MessengerService.class);
        MessengerService service = Robolectric.buildService(MessengerService.class, intent).create().get();
        Messenger messenger = new Messenger(service.onBind(intent));
        // The body is an empty JSON object, encoded URL-safe without line breaks so it can be
        // appended to the data string.
        String body = Base64.encodeToString("{}".getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
        // type 0702, task id, an interval of 60 s in hex, the body
        String data = "0702" + "task000042" + "0000003C" + body;
        String upload = server + "/files/logappcatch/upload/log.zip";
        // The send time is read from this file under the key type plus task id, "0702task000042".
        SharedPreferences sent = app.getSharedPreferences("base_sp", 0);
        // from the start, the remote orders' listener is on id 9999 ahead of the log listener
        List<MessageListener> listeners = MessageHolder.messages;
        // Both listeners must already be registered, with LogMessage last, so the request has to
        // pass the remote listener that comes first.
        assertTrue(listeners.indexOf(RemoteControlManager.Companion.get()) >= 0
                && listeners.get(listeners.size() - 1) instanceof LogMessage);
        // The URL may already hold a file from an earlier run; a fresh upload is recognised by
        // differing from this snapshot.
        byte[] before = fetch(upload);

        Message first = Message.obtain(null, 9999);
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        first.obj = bundle;
        messenger.send(first);
        shadowOf(Looper.getMainLooper()).idle();
        // The default 0 means nothing was recorded, so a positive time shows the request was
        // accepted.
        long firstTime = sent.getLong("0702task000042", 0);
        assertTrue(firstTime > 0);
        // The upload finishes off the main thread, so the test polls until the served file
        // changes.
        waitFor("the logs uploaded", () -> fetch(upload) != null && !Arrays.equals(before, fetch(upload)));

        // The pause makes a second accepted request record a later time, so an unchanged value
        // proves that the repeat was dropped.
        Thread.sleep(5);
        Message repeat = Message.obtain(null, 9999);
        repeat.obj = bundle;
        messenger.send(repeat);
        // idleFor advances the main looper by 100 ms, so messages delayed by up to that much are
        // also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(firstTime, sent.getLong("0702task000042", 0));

        Message order = Message.obtain(null, 9999); // stop the live, with an interval of 60 s too
        Bundle orderBundle = new Bundle();
        orderBundle.putString("data", "0000" + "live000043" + "0000003C" + Base64.encodeToString("002".getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP));
        order.obj = orderBundle;
        messenger.send(order);
        shadowOf(Looper.getMainLooper()).idle();
        // Backend.live collects reports, and a "trace" entry naming live000043 shows the order was
        // handled.
        waitFor("the order reported", () -> Backend.live.stream().anyMatch(r -> r.startsWith("trace") && r.contains("live000043")));
        assertTrue(new File(Constant.XLOG_PATH).isDirectory());
    }
}
