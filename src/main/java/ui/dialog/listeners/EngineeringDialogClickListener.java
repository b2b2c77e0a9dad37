/*
 * Sends a view click to one of two static handlers on the engineering network dialog, picked by
 * the integer kind fixed at construction, so one class serves both buttons.
 */
package ui.dialog.listeners;

import android.view.View;

import cn.mellator.zt360.ui.dialog.EngineeringSetupNetworkMsgDialog;

public final class EngineeringDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final EngineeringSetupNetworkMsgDialog dialog;

    public EngineeringDialogClickListener(EngineeringSetupNetworkMsgDialog engineeringSetupNetworkMsgDialog, int kind) {
        this.kind = kind;
        this.dialog = engineeringSetupNetworkMsgDialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        // Any nonzero kind, negative included, goes to the confirm handler; only kind 0 reaches
        // the cancel handler.
        if (kind != 0) {
            EngineeringSetupNetworkMsgDialog.dispatchConfirmClick(this.dialog, view);
        } else {
            EngineeringSetupNetworkMsgDialog.dispatchCancelClick(this.dialog, view);
        }
    }
}
