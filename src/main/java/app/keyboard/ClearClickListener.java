/*
 * On click, passes an empty string to the owning dialog's appendInputText; what that does to the
 * field is decided in the dialog.
 */
package app.keyboard;

import android.view.View;

public final class ClearClickListener implements View.OnClickListener {
    public final BaseEditorDialog dialog;

    public ClearClickListener(BaseEditorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.appendInputText("");
    }
}
