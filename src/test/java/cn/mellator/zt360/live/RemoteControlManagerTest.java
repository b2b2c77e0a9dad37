package cn.mellator.zt360.live;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** Remote live: the orders' traces and a photo taken for a remote order reach the server. */
@RunWith(RobolectricTestRunner.class)
public class RemoteControlManagerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static String base;

    @BeforeClass
    public static void server() throws Exception {
        base = Backend.start();
    }

    private static byte[] stored(String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
        if (connection.getResponseCode() != 200) {
            return null;
        }
        try (InputStream in = connection.getInputStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void aLiveOrderIsTracedAndARemotePhotoIsUploaded() throws Exception {
        ILiveEvent live = RemoteControlManager.Companion.get().getMLiveEvent();
        Backend.live.clear();
        live.onReceiveOrderEvent("task-7", "009"); // unknown: only logged
        live.onReceiveOrderEvent("task-7", "001");
        live.reportStartLive("task-7");
        for (int i = 0; i < 100 && Backend.live.size() < 2; i++) {
            Thread.sleep(50);
        }
        assertEquals(Backend.live.toString(), 2, Backend.live.size());
        assertTrue(Backend.live.toString(), Backend.live.stream().anyMatch(r -> r.startsWith("trace ") && r.contains("\"task-7\"") && r.contains("panoramicL")));
        assertTrue(Backend.live.toString(), Backend.live.stream().anyMatch(r -> r.startsWith("status ") && r.contains("\"task-7\"")));

        File photo = folder.newFile("remote-7.jpg");
        Files.write(photo.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        live.uploadPictureResByPath("task-7", photo.getPath());
        byte[] got = null;
        for (int i = 0; i < 100 && got == null; i++) {
            Thread.sleep(50);
            got = stored("/files/drive/upload/remote-7.jpg");
        }
        assertArrayEquals(Files.readAllBytes(photo.toPath()), got);
    }
}
