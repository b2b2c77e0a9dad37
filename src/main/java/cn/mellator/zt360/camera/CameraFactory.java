package cn.mellator.zt360.camera;

import android.hardware.Camera;

/**
 * Builds the front camera for each DVR type. Sizes and rates are read when the camera opens, so
 * they follow the resolution configured at start-up.
 */
public final class CameraFactory {

    private CameraFactory() {
    }

    /**
     * A plain camera by id, with the camera's own preview settings (DVR type 0).
     */
    public static BaseCamera createNormalCamera(int id) {
        return new BaseCamera(id);
    }

    /**
     * The four CVBS inputs arrive as one mosaic frame on the camera TopwayCamera supports (id 0
     * when the device lists none), at its preview size and TVD frame rate (DVR type 4).
     */
    public static BaseCamera createFourCvbsCamera() {
        int id = TopwayCamera.INSTANCE.getSupportCameraId();
        return new BaseCamera(id >= 0 ? id : 0) {
            @Override
            protected void configure(Camera.Parameters parameters) {
                setPreviewSize(parameters, TopwayCamera.INSTANCE.getPreviewSizeWidth(), TopwayCamera.INSTANCE.getPreviewSizeHeight());
                setPreviewFrameRate(parameters, TopwayCamera.INSTANCE.getFps());
            }
        };
    }

    /**
     * The four CSI inputs (T527) on camera 0 at the T527 preview size (DVR type 5).
     */
    public static BaseCamera createFourCSICamera() {
        return new BaseCamera(0) {
            @Override
            protected void configure(Camera.Parameters parameters) {
                setPreviewSize(parameters, TopwayCamera.INSTANCE.getT527PreviewWidth(), TopwayCamera.INSTANCE.getT527PreviewHeight());
            }
        };
    }
}
