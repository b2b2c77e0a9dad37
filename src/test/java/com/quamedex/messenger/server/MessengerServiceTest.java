package com.quamedex.messenger.server;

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
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.log.GlobalLogger;
import backend.Backend;
import cn.mellator.zt360.library.common.constant.Constant;

/** A 0702 message from another app uploads the logs to the server; a repeat within its interval is dropped. */
@RunWith(RobolectricTestRunner.class)
public class MessengerServiceTest {
    private static String server;

    @BeforeClass
    public static void serve() throws Exception {
        server = Backend.start();
    }

    private static int status(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            return connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }

    @Test
    public void aLogRequestUploadsTheLogsAndARepeatIsThrottled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        GlobalLogger.INSTANCE.info("MessengerServiceTest", "a line to upload");
        Intent intent = new Intent(app, MessengerService.class);
        MessengerService service = Robolectric.buildService(MessengerService.class, intent).create().get();
        Messenger messenger = new Messenger(service.onBind(intent));
        String body = Base64.encodeToString("{}".getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
        // type 0702, task id, an interval of 60 s in hex, the body
        String data = "0702" + "task000042" + "0000003C" + body;
        String upload = server + "/files/logappcatch/upload/log.zip";
        SharedPreferences sent = app.getSharedPreferences("base_sp", 0);

        Message first = Message.obtain(null, 9999);
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        first.obj = bundle;
        messenger.send(first);
        shadowOf(Looper.getMainLooper()).idle();
        long firstTime = sent.getLong("0702task000042", 0);
        assertTrue(firstTime > 0);
        for (int i = 0; i < 100 && status(upload) != 200; i++) {
            Thread.sleep(100);
        }
        assertEquals(200, status(upload));

        Thread.sleep(5);
        Message repeat = Message.obtain(null, 9999);
        repeat.obj = bundle;
        messenger.send(repeat);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(firstTime, sent.getLong("0702task000042", 0));
        assertTrue(new File(Constant.XLOG_PATH).isDirectory());
    }
}
