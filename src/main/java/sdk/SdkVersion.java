package sdk;

import android.os.Build;

/**
 * The platform's API level, checked against a level.
 */
public final class SdkVersion {
    private SdkVersion() {
    }

    public static boolean isAtLeast(int level) {
        return Build.VERSION.SDK_INT >= level;
    }
}
