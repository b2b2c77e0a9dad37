/*
 * Closes the owning editor dialog on click, without passing the input text to any callback.
 */
package app.keyboard;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final BaseEditorDialog dialog;

    public CancelClickListener(BaseEditorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
