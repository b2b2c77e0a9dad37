package cn.mellator.zt360.dvr;

import android.graphics.SurfaceTexture;
import android.text.TextUtils;

import app.log.GlobalLogger;

import cn.mellator.zt360.camera.BaseCamera;
import cn.mellator.zt360.camera.CameraListener;

import java.io.IOException;
import java.util.Locale;

/**
 * The dash-cam built by DVRBuilder and held by the application: its front camera and what the
 * screens ask of it (open, preview, photo, watermark text).
 */
public abstract class BaseDVR {
    private static final String TAG = "BaseDVR";

    /**
     * Where a picture goes when no path is given: the capture the 360° calibration splits.
     */
    private static final String CAPTURE_PATH = "/sdcard/avm/pic.jpg";

    public final BaseCamera mFrontCamera;

    private volatile boolean mWaterMarkOn;
    private volatile String mWaterMarkContent;

    protected BaseDVR(BaseCamera frontCamera) {
        this.mFrontCamera = frontCamera;
    }

    public abstract int getCameraCount();

    public BaseCamera getFrontCamera() {
        return mFrontCamera;
    }

    /**
     * True while the front camera is open.
     */
    public boolean isHaveInit() {
        return mFrontCamera.mCamera != null;
    }

    public boolean openCamera() {
        return mFrontCamera.openCamera();
    }

    /**
     * Null stops the callbacks (the screen that listened is going away).
     */
    public void setCameraListener(CameraListener listener) {
        mFrontCamera.setCameraListener(listener);
    }

    public void frontCameraStartPreview(SurfaceTexture texture) throws IOException {
        mFrontCamera.startPreview(texture);
    }

    /**
     * A null or empty path takes the calibration capture at {@link #CAPTURE_PATH}.
     */
    public void takePicture(String path) {
        mFrontCamera.takePicture(TextUtils.isEmpty(path) ? CAPTURE_PATH : path);
    }

    public void startWaterMark() {
        mWaterMarkOn = true;
        GlobalLogger.INSTANCE.info(TAG, "watermark on");
    }

    public void stopWaterMark() {
        mWaterMarkOn = false;
        mWaterMarkContent = null;
        GlobalLogger.INSTANCE.info(TAG, "watermark off");
    }

    /**
     * Keeps the latest speed and position text while the watermark is on, e.g. 36.0 and
     * "E:116.400000 N:39.900000" give "36.0km/h E:116.400000 N:39.900000".
     */
    public void setWaterMarkContent(float speed, String text) {
        if (!mWaterMarkOn) {
            return;
        }
        mWaterMarkContent = String.format(Locale.US, "%.1fkm/h %s", speed, text == null ? "" : text);
        GlobalLogger.INSTANCE.debug(TAG, "watermark " + mWaterMarkContent);
    }
}
