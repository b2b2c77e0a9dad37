// Stand-in for the TQ919 AVM camera bridge (com.example.nativesurface): there is no AVM camera here, so no frames reach the recorder surface; calls are accepted.
package com.example.nativesurface;

import android.view.Surface;

public class AVMCam {

    private static volatile Surface sRecorderSurface;
    private static volatile int sRecord;

    private AVMCam() {
    }

    public static void setSurfaceForRecorder(Surface surface) {
        sRecorderSurface = surface;
    }

    public static void releaseSurfaceForRecorder() {
        sRecorderSurface = null;
    }

    public static void setRecord(int record) {
        sRecord = record;
    }
}
