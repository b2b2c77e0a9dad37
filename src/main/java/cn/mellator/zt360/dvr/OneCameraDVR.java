package cn.mellator.zt360.dvr;

import android.content.Context;

import cn.mellator.zt360.camera.BaseCamera;

/**
 * A DVR with a single camera; for the four-camera rigs that one camera carries all four views in
 * one frame.
 */
public class OneCameraDVR extends BaseDVR {

    /**
     * context is the builder's; the camera needs none of it.
     */
    public OneCameraDVR(BaseCamera camera, Context context) {
        super(camera);
    }

    @Override
    public int getCameraCount() {
        return 1;
    }
}
