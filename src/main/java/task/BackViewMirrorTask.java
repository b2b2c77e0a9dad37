package task;

import app.log.GlobalLogger;

import com.quamedex.bases.system.SystemProperties;

/**
 * Applies the reverse (back) camera mirror switch of the view settings to the platform: the
 * reverse-view property persist.tw360.mirror, "1" mirrored and "0" not, beside the
 * persist.tw360.* picture settings. Runs on a pooled thread (ViewSettingImpl).
 */
public class BackViewMirrorTask implements Runnable {
    private static final String TAG = "BackViewMirrorTask";
    public static final String PROP_MIRROR = "persist.tw360.mirror";

    private final boolean enable;

    public BackViewMirrorTask(boolean enable) {
        this.enable = enable;
    }

    @Override
    public void run() {
        try {
            SystemProperties.INSTANCE.set(PROP_MIRROR, enable ? "1" : "0");
            GlobalLogger.INSTANCE.debug(TAG, "back view mirror " + enable);
        } catch (Exception e) {
            // Without the platform's permission the property stays as it was.
            GlobalLogger.INSTANCE.warn(TAG, "back view mirror not applied: " + e);
        }
    }
}
