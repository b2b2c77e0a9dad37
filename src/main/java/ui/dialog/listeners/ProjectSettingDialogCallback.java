/*
 * Lets one Kotlin single-argument function stand in for five callbacks on the project-setting
 * dialog builder. The kind given at construction decides how the argument is cast and which static
 * handler gets it. The handler's return value is passed back unchanged.
 */
package ui.dialog.listeners;

import cn.mellator.zt360.ui.dialog.ProjectSettingDialog;

import event.ProgressEvent;
import event.StatusEvent;

import kotlin.jvm.functions.Function1;

import java.io.File;

public final class ProjectSettingDialogCallback implements Function1 {
    public final int kind;
    public final ProjectSettingDialog.Builder builder;

    public ProjectSettingDialogCallback(ProjectSettingDialog.Builder builder, int kind) {
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each branch casts without checking, so an argument of the wrong type for the kind throws
        // ClassCastException; kinds 0 and 3 both expect a StatusEvent but reach different
        // handlers.
        switch (this.kind) {
            case 0:
                StatusEvent status = (StatusEvent) obj;
                return ProjectSettingDialog.Builder.handleStatus(this.builder, status);
            case 1:
                ProgressEvent progress = (ProgressEvent) obj;
                return ProjectSettingDialog.Builder.handleProgress(this.builder, progress);
            case 2:
                File file = (File) obj;
                return ProjectSettingDialog.Builder.handleFile(this.builder, file);
            case 3:
                StatusEvent appliedStatus = (StatusEvent) obj;
                return ProjectSettingDialog.Builder.applyStatus(this.builder, appliedStatus);
            // Any kind outside 0 to 3 treats the argument as a Throwable.
            default:
                Throwable error = (Throwable) obj;
                return ProjectSettingDialog.Builder.handleError(this.builder, error);
        }
    }
}
