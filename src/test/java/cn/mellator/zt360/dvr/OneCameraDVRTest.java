package cn.mellator.zt360.dvr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import cn.mellator.zt360.camera.BaseCamera;
import cn.mellator.zt360.camera.CameraListener;

/** The DVR that DVRBuilder gives opens its front camera, previews and takes a photo into a file. */
@RunWith(RobolectricTestRunner.class)
public class OneCameraDVRTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theFrontCameraPreviewsAndSavesAPhoto() throws Exception {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, info);
        BaseDVR dvr = DVRBuilder.build(RuntimeEnvironment.getApplication());
        assertTrue(dvr instanceof OneCameraDVR);
        BaseCamera camera = dvr.mFrontCamera;
        List<String> events = new ArrayList<>();
        camera.setCameraListener(new CameraListener() {
            @Override public void onOpenCameraFailed() { events.add("open failed"); }
            @Override public void onStartPreviewFailed() { events.add("preview failed"); }
            @Override public void onTakePictureFailed(String filePath) { events.add("failed " + filePath); }
            @Override public void onTakePictureSuccess(String filePath) { events.add("saved " + filePath); }
        });

        File photo = new File(folder.getRoot(), "photo.jpg");
        camera.takePicture(photo.getPath());
        assertEquals("failed " + photo.getPath(), events.remove(0));

        assertTrue(camera.openCamera());
        assertNotNull(camera.mCamera);
        camera.startPreview(new SurfaceTexture(0));
        camera.takePicture(photo.getPath());
        assertEquals("saved " + photo.getPath(), events.remove(0));
        assertTrue(photo.isFile());
        assertFalse(camera.takingPictures.get());
        assertTrue(events.isEmpty());
    }
}
