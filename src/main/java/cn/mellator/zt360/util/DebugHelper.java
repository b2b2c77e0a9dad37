package cn.mellator.zt360.util;

import android.os.Build;
import android.os.Process;
import android.os.SystemClock;

import app.log.GlobalLogger;

/**
 * Start-up timing: logs how long the process has been running when a milestone is reached.
 */
public class DebugHelper {
    private static final String TAG = "DebugHelper";
    /** Before API 24 the process start is unknown: times count from this class's first use. */
    private static final long FALLBACK_START = SystemClock.elapsedRealtime();

    /**
     * Logs the milliseconds from the process start to now under the milestone's name, e.g.
     * "applicationStartToFrameAvailable 1830ms", and returns them.
     */
    public static long endTime(String name) {
        long start = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Process.getStartElapsedRealtime() : FALLBACK_START;
        long elapsed = SystemClock.elapsedRealtime() - start;
        GlobalLogger.INSTANCE.debug(TAG, name + " " + elapsed + "ms");
        return elapsed;
    }
}
