/*
 * Creates a one-camera DVR from the stored DVR type: build lets only types 0, 4 and 5 through, and
 * oneCameraDVRBuild reads the type again to pick the camera factory method before wrapping the
 * camera with the context.
 */
package cn.mellator.zt360.dvr;

import android.content.Context;

import cn.mellator.zt360.camera.BaseCamera;
import cn.mellator.zt360.camera.CameraFactory;
import cn.mellator.zt360.common.DVRPreference;

public class DVRBuilder {
    private static final String sTag = "DVRBuilder";

    public static BaseDVR build(Context context) {
        int dvrType = DVRPreference.getInstance(context).getDVRType();
        if (dvrType == 0 || dvrType == 4 || dvrType == 5){
            return oneCameraDVRBuild(context);
        }

        // Any other type yields null, so callers must handle a null result.
        return null;
    }

    private static OneCameraDVR oneCameraDVRBuild(Context context) {
        BaseCamera camera = null;
        int dvrType = DVRPreference.getInstance(context).getDVRType();
        switch (dvrType){
            case 0:{
                // Only type 0 needs a camera id, read from the stored front camera id.
                camera = CameraFactory.createNormalCamera(DVRPreference.getInstance(context).getFrontCameraId());
            }
                break;
            case 4:{
                camera = CameraFactory.createFourCvbsCamera();
            }
                break;
            case 5:{
                camera = CameraFactory.createFourCSICamera();
            }
                break;
        }

        return camera != null
                ? new OneCameraDVR(camera, context)
                : null;
    }
}
