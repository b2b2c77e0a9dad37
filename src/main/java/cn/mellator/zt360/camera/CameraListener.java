/*
 * Callbacks that report camera open, preview and capture outcomes, giving the picture's file path.
 */
package cn.mellator.zt360.camera;

public interface CameraListener {

    void onOpenCameraFailed();

    void onStartPreviewFailed();

    void onTakePictureFailed(String filePath);

    void onTakePictureSuccess(String filePath);
}
