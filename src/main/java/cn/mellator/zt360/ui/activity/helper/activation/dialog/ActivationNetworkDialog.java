/*
 * Shows a NotWifiConnectView as a non-cancelable dialog; its close button dismisses the dialog and
 * then calls exitApp().
 */
package cn.mellator.zt360.ui.activity.helper.activation.dialog;

import android.content.Context;

import cn.mellator.zt360.library.common.base.BaseDialog;
import cn.mellator.zt360.library.common.widget.IButtonClickListener;
import cn.mellator.zt360.library.common.widget.NotWifiConnectView;

public class ActivationNetworkDialog extends AbstractBaseDialog implements IButtonClickListener {

    public ActivationNetworkDialog(Context context) {
        super(context);
    }

    @Override
    public void configDialog(BaseDialog baseDialog) {
        super.configDialog(baseDialog);
    }


    @Override
    public void onClickClose() {
        // close() comes first: it checks for the main thread and clears the dialog before
        // exitApp() posts its event.
        close();
        // 点击了关闭
        exitApp();
    }

    @Override
    public BaseDialog.Controller showController() {

        NotWifiConnectView notWifiConnectView = new NotWifiConnectView();
        notWifiConnectView.setCanClickDismissFromOutside(false);
        notWifiConnectView.setOnDismissListener(this);
        return notWifiConnectView;
    }
}
