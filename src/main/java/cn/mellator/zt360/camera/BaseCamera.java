package cn.mellator.zt360.camera;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import app.log.GlobalLogger;

import cn.mellator.zt360.camera.doer.VideoDoer;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One android.hardware.Camera by id: opens it, previews it on a SurfaceTexture, takes JPEG
 * pictures and records through a {@link VideoDoer} handed in by the recorder. mCamera is null
 * while the camera is not open (or has been released).
 */
public class BaseCamera {
    static final String TAG = "BaseCamera";

    private final int mCameraId;

    public volatile Camera mCamera;
    /**
     * True from takePicture until PictureTakenCallback has saved (or failed to save) the JPEG.
     */
    public final AtomicBoolean takingPictures = new AtomicBoolean(false);

    volatile CameraListener mCameraListener;

    private VideoDoer mVideoDoer;
    private final AtomicBoolean mRecording = new AtomicBoolean(false);

    public BaseCamera(int cameraId) {
        this.mCameraId = cameraId;
    }

    /**
     * Called with the camera's parameters right after it opens; subclasses set preview size and
     * frame rate here. The base class keeps the camera's defaults.
     */
    protected void configure(Camera.Parameters parameters) {
    }

    /**
     * Sets the preview size only when the camera lists it as supported (or lists nothing).
     */
    protected static void setPreviewSize(Camera.Parameters parameters, int width, int height) {
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes != null) {
            boolean supported = false;
            for (Camera.Size size : sizes) {
                if (size.width == width && size.height == height) {
                    supported = true;
                    break;
                }
            }
            if (!supported) {
                GlobalLogger.INSTANCE.warn(TAG, "preview size " + width + "x" + height + " not supported, keeping "
                        + parameters.getPreviewSize().width + "x" + parameters.getPreviewSize().height);
                return;
            }
        }
        parameters.setPreviewSize(width, height);
    }

    @SuppressWarnings("deprecation")
    protected static void setPreviewFrameRate(Camera.Parameters parameters, int fps) {
        List<Integer> rates = parameters.getSupportedPreviewFrameRates();
        if (rates == null || rates.contains(fps)) {
            parameters.setPreviewFrameRate(fps);
        } else {
            GlobalLogger.INSTANCE.warn(TAG, "preview frame rate " + fps + " not supported");
        }
    }

    public void setCameraListener(CameraListener listener) {
        mCameraListener = listener;
    }

    /**
     * Opens the camera unless it is open already. A failure is reported to the listener
     * (onOpenCameraFailed) and returns false.
     */
    public synchronized boolean openCamera() {
        if (mCamera != null) {
            return true;
        }
        try {
            Camera camera = Camera.open(mCameraId);
            if (camera == null) {
                throw new RuntimeException("no camera with id " + mCameraId);
            }
            try {
                Camera.Parameters parameters = camera.getParameters();
                configure(parameters);
                camera.setParameters(parameters);
            } catch (RuntimeException e) {
                // The camera still works with its own defaults.
                GlobalLogger.INSTANCE.warn(TAG, "configure camera " + mCameraId + " failed: " + e);
            }
            mCamera = camera;
            GlobalLogger.INSTANCE.info(TAG, "camera " + mCameraId + " opened");
            return true;
        } catch (RuntimeException e) {
            GlobalLogger.INSTANCE.warn(TAG, "open camera " + mCameraId + " failed: " + e);
            CameraListener listener = mCameraListener;
            if (listener != null) {
                listener.onOpenCameraFailed();
            }
            return false;
        }
    }

    /**
     * Shows the preview on texture. Throws IOException when the camera is not open or the texture
     * cannot be set, and rethrows the camera's RuntimeException; each failure is also reported to
     * the listener (onStartPreviewFailed).
     */
    public synchronized void startPreview(SurfaceTexture texture) throws IOException {
        Camera camera = mCamera;
        try {
            if (camera == null) {
                throw new IOException("camera " + mCameraId + " is not open");
            }
            camera.setPreviewTexture(texture);
            camera.startPreview();
            GlobalLogger.INSTANCE.info(TAG, "camera " + mCameraId + " preview started");
        } catch (IOException | RuntimeException e) {
            GlobalLogger.INSTANCE.warn(TAG, "start preview failed: " + e);
            CameraListener listener = mCameraListener;
            if (listener != null) {
                listener.onStartPreviewFailed();
            }
            throw e;
        }
    }

    /**
     * Takes one JPEG into filePath; PictureTakenCallback saves it and tells the listener. Refused
     * (onTakePictureFailed) while the camera is closed or another picture is being taken.
     */
    public void takePicture(String filePath) {
        takePicture(new BaseCamera$TakePictureTask(this, filePath));
    }

    /** As takePicture(filePath), telling task (which may tell more than the listener). */
    public void takePicture(BaseCamera$TakePictureTask task) {
        Camera camera = mCamera;
        if (camera == null) {
            GlobalLogger.INSTANCE.warn(TAG, "takePicture: camera is not open");
            task.notifyFailure();
            return;
        }
        if (!takingPictures.compareAndSet(false, true)) {
            GlobalLogger.INSTANCE.warn(TAG, "takePicture: a picture is being taken");
            task.notifyFailure();
            return;
        }
        try {
            camera.takePicture(null, null, new PictureTakenCallback(task));
        } catch (RuntimeException e) {
            GlobalLogger.INSTANCE.warn(TAG, "takePicture failed: " + e);
            takingPictures.set(false);
            task.notifyFailure();
        }
    }

    public boolean isRecording() {
        return mRecording.get();
    }

    /**
     * Starts recording into filePath with doer, which must record from this camera's mCamera.
     */
    public synchronized boolean startRecord(VideoDoer doer, String filePath) {
        if (mCamera == null) {
            GlobalLogger.INSTANCE.warn(TAG, "startRecord: camera is not open");
            return false;
        }
        if (mRecording.get()) {
            return true;
        }
        boolean started = doer.startRecord(filePath);
        if (started) {
            mVideoDoer = doer;
        } else {
            doer.release();
        }
        mRecording.set(started);
        return started;
    }

    /**
     * Continues the running recording in filePath.
     */
    public synchronized boolean nextRecord(String filePath) {
        VideoDoer doer = mVideoDoer;
        return doer != null && mRecording.get() && doer.nextRecord(filePath);
    }

    public synchronized boolean stopRecord() {
        VideoDoer doer = mVideoDoer;
        if (doer == null) {
            return false;
        }
        boolean stopped = doer.stopRecord();
        doer.release();
        mVideoDoer = null;
        mRecording.set(false);
        return stopped;
    }

    /**
     * Stops the preview and lets the camera go; mCamera becomes null. Callers stop recording first
     * (or use release()).
     */
    public synchronized void releaseCamera() {
        Camera camera = mCamera;
        if (camera == null) {
            return;
        }
        mCamera = null;
        try {
            camera.stopPreview();
        } catch (RuntimeException e) {
            GlobalLogger.INSTANCE.warn(TAG, "stopPreview failed: " + e);
        }
        camera.release();
        takingPictures.set(false);
        GlobalLogger.INSTANCE.info(TAG, "camera " + mCameraId + " released");
    }

    /**
     * Stops any recording, then releases the camera.
     */
    public synchronized void release() {
        stopRecord();
        releaseCamera();
    }
}
