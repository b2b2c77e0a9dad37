/*
 * Sends a view click to the error dialog builder's primary or secondary static handler, picked by
 * the kind fixed at construction.
 */
package ui.dialog.listeners;

import android.view.View;

import cn.mellator.zt360.ui.dialog.UDiskErrorDialog;

public final class UDiskErrorDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final UDiskErrorDialog.UDiskErrorDialogBuilder builder;

    public UDiskErrorDialogClickListener(UDiskErrorDialog.UDiskErrorDialogBuilder uDiskErrorDialogBuilder, int kind) {
        this.kind = kind;
        this.builder = uDiskErrorDialogBuilder;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        // Only kind 0 reaches the primary handler; any other value goes to the secondary one.
        if (kind != 0) {
            UDiskErrorDialog.UDiskErrorDialogBuilder.onSecondaryClick(this.builder, view);
        } else {
            UDiskErrorDialog.UDiskErrorDialogBuilder.onPrimaryClick(this.builder, view);
        }
    }
}
