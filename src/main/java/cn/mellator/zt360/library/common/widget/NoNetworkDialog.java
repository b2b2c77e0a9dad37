package cn.mellator.zt360.library.common.widget;

import android.content.Context;

import cn.mellator.zt360.library.common.base.BaseDialog;

/**
 * Ready-made "network unavailable" dialog: a {@link NotWifiConnectView} whose close button
 * dismisses it.
 */
public class NoNetworkDialog extends BaseDialog {

    public NoNetworkDialog(Context context) {
        super(context, new NotWifiConnectView());
        ((NotWifiConnectView) mController).setOnDismissListener(this::dismiss);
    }
}
