/*
 * On click, dismisses the editor dialog and then, if a keyboardLayout callback is set, hands it
 * the input field's current text as a String.
 */
package app.keyboard;

import android.view.View;

import callbacks.KeyboardInputCallback;

import databinding.LpekEditorBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmClickListener implements View.OnClickListener {
    public final BaseEditorDialog dialog;

    public ConfirmClickListener(BaseEditorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        BaseEditorDialog baseEditorDialog = dialog;
        KeyboardInputCallback keyboardInputCallback = baseEditorDialog.keyboardLayout;
        if (keyboardInputCallback != null) {
            LpekEditorBinding binding = baseEditorDialog.binding;
            // Throws if the binding is null here, so it must still be set after dismiss() has run.
            Intrinsics.checkNotNull(binding);
            keyboardInputCallback.onInput(binding.tvLpekInput.getText().toString());
        }
    }
}
