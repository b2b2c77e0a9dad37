/*
 * Receives the captured image bytes, saves them to the task's file path and reports success or
 * failure through the task. It then restarts preview on TS10 or TS18 boards and finally clears the
 * owner's takingPictures flag so another capture can begin.
 */
package cn.mellator.zt360.camera;

import android.hardware.Camera;

import app.log.GlobalLogger;
import cn.mellator.zt360.dvr.DvrConfig;
import cn.mellator.zt360.util.StorageUtils;

public class PictureTakenCallback implements Camera.PictureCallback {

    public final BaseCamera$TakePictureTask task;


    public PictureTakenCallback(BaseCamera$TakePictureTask task) {
        this.task = task;
    }


    @Override
    public void onPictureTaken(final byte[] data, Camera camera) {
        GlobalLogger.INSTANCE.debug(task.tag, "----takePicture1\uff1a" + task.filePath);
        boolean isTakePictureSuccess = StorageUtils.savePicture(task.filePath, data);
        GlobalLogger.INSTANCE.debug(task.tag, "----takePicture2");
        if (isTakePictureSuccess) {
            task.notifySuccess();
        } else {
            task.notifyFailure();
        }

        // Android stops preview after a picture is taken, so these boards resume it here.
        if (DvrConfig.isTs10OrTs18()) {
            task.owner.mCamera.startPreview();
        }
        task.owner.takingPictures.set(false);
    }
}
