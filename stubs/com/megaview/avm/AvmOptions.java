// Stand-in for the 360° renderer SDK (com.megaview.avm): on/off options of the overlays, kept in memory.
package com.megaview.avm;

public class AvmOptions {

    private static volatile boolean sPlateShow = true;
    private static volatile boolean sFrontTrackLine = false;
    private static volatile boolean sBackTrackLine = false;

    private AvmOptions() {
    }

    public static void setPlateShowEnabled(boolean enabled) {
        sPlateShow = enabled;
    }

    /** Whether the plate is drawn on the car: what a run shows. */
    public static boolean isPlateShowEnabled() {
        return sPlateShow;
    }

    public static void setFrontTrackLineEnabled(boolean enabled) {
        sFrontTrackLine = enabled;
    }

    public static void setBackTrackLineEnabled(boolean enabled) {
        sBackTrackLine = enabled;
    }
}
