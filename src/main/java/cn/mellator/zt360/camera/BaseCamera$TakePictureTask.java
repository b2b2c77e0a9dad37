package cn.mellator.zt360.camera;

/**
 * One photo request of a {@link BaseCamera}: the file the JPEG goes to and the camera that takes
 * it. PictureTakenCallback names this type with a '$', so it is a top-level class of that name;
 * BaseCamera must not declare a nested TakePictureTask, whose binary name would clash with it.
 */
public class BaseCamera$TakePictureTask {
    public final String tag;
    public final String filePath;
    public final BaseCamera owner;

    public BaseCamera$TakePictureTask(BaseCamera owner, String filePath) {
        this.tag = BaseCamera.TAG;
        this.owner = owner;
        this.filePath = filePath;
    }

    /**
     * Tells the camera's current listener, if any, that the picture was saved at filePath.
     */
    public void notifySuccess() {
        CameraListener listener = owner.mCameraListener;
        if (listener != null) {
            listener.onTakePictureSuccess(filePath);
        }
    }

    public void notifyFailure() {
        CameraListener listener = owner.mCameraListener;
        if (listener != null) {
            listener.onTakePictureFailed(filePath);
        }
    }
}
