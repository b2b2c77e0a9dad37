/*
 * Factory for Bundles that each carry a single flag or path under a fixed key. They serve as
 * messages about downloads and data refresh.
 */
package cn.mellator.zt360.library.common.base;

import android.os.Bundle;

public class MessageBundle {
    public static Bundle createDownRefreshDataMsg() {
        Bundle b = new Bundle();
        b.putBoolean("download_refresh_data", true);
        return b;
    }

    public static Bundle createDownloadModelMsg(String path) {
        Bundle b = new Bundle();
        b.putString("download_model_finish", path);
        return b;
    }
    public static Bundle createDownloadColorsMsg(String path) {
        Bundle b = new Bundle();
        b.putString("download_colors_finish", path);
        return b;
    }

    /**
     * Shares its name with the path overload but signals failure: it sets download_model_fail to
     * true and carries no path.
     */
    public static Bundle createDownloadModelMsg() {
        Bundle b = new Bundle();
        b.putBoolean("download_model_fail", true);
        return b;
    }
}
