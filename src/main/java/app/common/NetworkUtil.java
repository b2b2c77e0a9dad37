package app.common;

import android.content.Context;

import cn.mellator.zt360.util.NetworkUtils;

/** Network check under the names the login and upgrade code use; see {@link NetworkUtils}. */
public final class NetworkUtil {

    private NetworkUtil() {
    }

    /** True when some network is connected; false without a context. */
    public static boolean isNetworkAvailable(Context context) {
        return context != null && NetworkUtils.isNetworkAvailable(context);
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }
}
