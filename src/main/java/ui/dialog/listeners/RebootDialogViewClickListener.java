/*
 * Sends a view click to one of three static handlers on the reboot dialog builder. The handler is
 * fixed by the constructor's kind, and it receives both the stored reboot click listener and the
 * builder along with the clicked view.
 */
package ui.dialog.listeners;

import android.view.View;

import cn.mellator.zt360.ui.dialog.RebootDialog;

public final class RebootDialogViewClickListener implements View.OnClickListener {
    public final int kind;
    public final RebootDialog.RebootDialogClickListener clickListener;
    public final RebootDialog.RebootDialogBuilder builder;

    public RebootDialogViewClickListener(RebootDialog.RebootDialogClickListener rebootDialogClickListener, RebootDialog.RebootDialogBuilder rebootDialogBuilder, int kind) {
        this.kind = kind;
        this.clickListener = rebootDialogClickListener;
        this.builder = rebootDialogBuilder;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        if (kind == 0) {
            RebootDialog.RebootDialogBuilder.onPrimaryClick(this.clickListener, this.builder, view);
        } else if (kind != 1) {
            RebootDialog.RebootDialogBuilder.onTertiaryClick(this.clickListener, this.builder, view);
        } else {
            RebootDialog.RebootDialogBuilder.onSecondaryClick(this.clickListener, this.builder, view);
        }
    }
}
