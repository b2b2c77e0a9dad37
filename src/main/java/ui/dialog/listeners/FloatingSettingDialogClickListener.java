/*
 * Sends a view click to one of three static handlers on the floating-setting dialog builder,
 * picked by the kind fixed at construction.
 */
package ui.dialog.listeners;

import android.view.View;

import cn.mellator.zt360.ui.dialog.FloatingSettingDialog;

public final class FloatingSettingDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final FloatingSettingDialog.Builder builder;

    public FloatingSettingDialogClickListener(FloatingSettingDialog.Builder builder, int kind) {
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        if (kind == 0) {
            FloatingSettingDialog.Builder.dispatchTitleClick(this.builder, view);
        } else if (kind != 1) {
            FloatingSettingDialog.Builder.dispatchPipSettingsClick(this.builder, view);
        } else {
            FloatingSettingDialog.Builder.dispatchCloseClick(this.builder, view);
        }
    }
}
