/*
 * Guards dialog calls against dead windows: a liveness check, plus show and dismiss helpers that
 * log runtime failures instead of throwing.
 */
package upgrade;

import android.app.Activity;
import android.app.Dialog;

import util.Logger;

/**
 * 弹窗相关的小工具
 */
public final class UpgradeUiUtils {

    private UpgradeUiUtils() {
    }

    public static boolean isActivityAlive(Activity activity) {
        // An activity that is finishing or already destroyed counts as not alive.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** 显示弹窗，窗口已失效等原因失败时返回 false */
    public static boolean showDialog(Dialog dialog) {
        try {
            dialog.show();
            return true;
        } catch (RuntimeException e) {
            Logger.error("UpgradeUiUtils", e, "show dialog");
            return false;
        }
    }

    public static void dismissDialog(Dialog dialog) {
        // Dismiss is skipped for null or hidden dialogs, so calling it twice is harmless.
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (RuntimeException e) {
                Logger.error("UpgradeUiUtils", e, "dismiss dialog");
            }
        }
    }
}
