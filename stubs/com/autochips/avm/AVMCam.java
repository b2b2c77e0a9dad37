// Stand-in for the Autochips AVM camera bridge (com.autochips.avm): there is no AVM camera here; calls are accepted and do nothing.
package com.autochips.avm;

import android.view.Surface;

public class AVMCam {

    /** Returned by {@link #open()}: no AVM camera on this device. */
    private static final int NO_CAMERA = -1;

    private AVMCam() {
    }

    public static int open() {
        return NO_CAMERA;
    }

    public static void enableChannel(boolean[] enables) {
    }

    public static void start() {
    }

    public static void setSurface(int[] modes, Surface[] surfaces) {
    }
}
