/*
 * Sends a view click to one of three static click handlers on the project-setting dialog builder,
 * picked by the kind fixed at construction.
 */
package ui.dialog.listeners;

import android.view.View;

import cn.mellator.zt360.ui.dialog.ProjectSettingDialog;

public final class ProjectSettingDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final ProjectSettingDialog.Builder builder;

    public ProjectSettingDialogClickListener(ProjectSettingDialog.Builder builder, int kind) {
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        if (kind == 0) {
            ProjectSettingDialog.Builder.onPrimaryClick(this.builder, view);
        } else if (kind != 1) {
            ProjectSettingDialog.Builder.onTertiaryClick(this.builder, view);
        } else {
            ProjectSettingDialog.Builder.onSecondaryClick(this.builder, view);
        }
    }
}
