package cn.mellator.zt360.util;

import android.content.Context;

import java.util.Locale;

/**
 * Small helpers of the app: clip durations as text and the package name for resource look-ups.
 */
public final class Utils {

    private Utils() {
    }

    /**
     * A duration in seconds as "mm:ss", or "HH:mm:ss" from one hour on; a negative value gives
     * "00:00".
     */
    public static String second2date(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        int secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }

    /**
     * The package name of the running app (the one its resources are looked up in).
     */
    public static String getAppPackageName(Context context) {
        return context.getPackageName();
    }
}
