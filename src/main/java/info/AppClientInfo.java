package info;

import android.content.Context;

/**
 * This app as an account client: its context, package name and region (true = overseas).
 */
public class AppClientInfo implements ClientInfo {

    public final Context context;
    public final String packageName;
    public final boolean overseas;

    public AppClientInfo(Context context, String packageName, boolean overseas) {
        this.context = context;
        this.packageName = packageName;
        this.overseas = overseas;
    }
}
