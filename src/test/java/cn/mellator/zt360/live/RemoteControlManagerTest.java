package cn.mellator.zt360.live;

import static cn.mellator.zt360.Start.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.os.Messenger;
import android.util.Base64;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import cn.mellator.zt360.Start;
import cn.mellator.zt360.common.DVRApplication;
import cn.mellator.zt360.dvr.pic.Picture;
import cn.mellator.zt360.ui.activity.helper.recorder.DefaultRecorderImpl;
import com.quamedex.messenger.server.MessengerService;

/** Remote orders sent through the message inbox, as the sending app does, are carried out and reach the server. */
@RunWith(RobolectricTestRunner.class)
public class RemoteControlManagerTest {
    private static String base;
    private final RemoteControlManager.LiveCamera live = RemoteControlManager.Companion.get().getMLiveCameraImpl();
    private Messenger inbox;

    @Before
    public void inbox() throws Exception {
        base = Backend.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessengerService.class);
        inbox = new Messenger(Robolectric.buildService(MessengerService.class, intent).create().get().onBind(intent));
    }

    @After
    public void stopLive() {
        live.stopPreviewDataCallback("test end");
    }

    private void send(String taskId, String order) throws Exception {
        Bundle bundle = new Bundle();
        // any type (no code names the live one), the task id, no interval, the order as the body
        bundle.putString("data", "0000" + taskId + "00000000"
                + Base64.encodeToString(order.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP));
        inbox.send(Message.obtain(null, 9999, bundle));
    }

    private static long reports(String kind, String taskId, String text) {
        return Backend.live.stream().filter(r -> r.startsWith(kind) && r.contains("\"" + taskId + "\"") && r.contains(text)).count();
    }

    private static void openCamera() {
        Start.recordingHardware(RuntimeEnvironment.getApplication().getCacheDir().getPath());
        assertTrue(DVRApplication.getInstance().getDVR().openCamera());
    }

    @Test
    public void startAndStopOrdersStreamThePreviewAndAreReported() throws Exception {
        openCamera();
        send("live000001", "001");
        waitFor("start traced and live reported", () -> reports("trace", "live000001", "panoramicL") == 1
                && reports("status", "live000001", "\"start\"") == 1);
        assertTrue(live.isLiving());
        shadowOf(DVRApplication.getInstance().getDVR().mFrontCamera.mCamera).invokePreviewCallback(new byte[16]);

        send("live000001", "002");
        waitFor("stop traced", () -> reports("trace", "live000001", "panoramicL") == 2);
        assertFalse(live.isLiving());
        waitFor("the user is told", () -> "停止推流".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aPictureOrderUploadsTheAppsPhoto() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        openCamera();
        File dir = new File(Picture.Companion.takePath()).getParentFile();
        send("shot000003", "003");
        waitFor("a photo is taken", () -> dir.listFiles((d, n) -> n.endsWith(".jpg")) != null
                && dir.listFiles((d, n) -> n.endsWith(".jpg")).length == 1);
        File photo = dir.listFiles((d, n) -> n.endsWith(".jpg"))[0];
        waitFor("the photo is uploaded", () -> stored("/files/drive/upload/" + photo.getName()) != null);
        assertArrayEquals(Files.readAllBytes(photo.toPath()), stored("/files/drive/upload/" + photo.getName()));
        assertEquals(1, reports("trace", "shot000003", "panoramicP"));
    }

    @Test
    public void withTheCameraClosedALiveFailsAndAPictureFailureIsReported() throws Exception {
        send("fail000004", "001");
        send("fail000004", "003");
        waitFor("the failed picture reported", () -> reports("trace", "fail000004", "take picture fail") == 1);
        assertFalse(live.isLiving());
        assertEquals(0, reports("status", "fail000004", ""));
        waitFor("the user is told", () -> "拍照失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aForcedRecordingStopsTheLive() throws Exception {
        openCamera();
        send("live000005", "001");
        waitFor("living", live::isLiving);
        new DefaultRecorderImpl(RuntimeEnvironment.getApplication()).startRecordMandatory();
        assertFalse(live.isLiving());
    }

    private static byte[] stored(String path) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
            if (connection.getResponseCode() != 200) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                return in.readAllBytes();
            }
        } catch (java.io.IOException e) {
            return null;
        }
    }
}
