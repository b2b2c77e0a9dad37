/*
 * Deletes one character from the editor dialog's input field on click, at the position TextHelper
 * reports for the field's editable text.
 */
package app.keyboard;

import android.text.Editable;
import android.view.View;

import databinding.LpekEditorBinding;

import kotlin.jvm.internal.Intrinsics;

import textutil.TextHelper;

public final class BackspaceClickListener implements View.OnClickListener {
    public final BaseEditorDialog dialog;

    public BackspaceClickListener(BaseEditorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        LpekEditorBinding lpekEditorBinding = dialog.binding;
        Intrinsics.checkNotNull(lpekEditorBinding);
        Intrinsics.checkNotNullParameter(lpekEditorBinding.tvLpekInput, "<this>");
        Editable editable;
        editable = lpekEditorBinding.tvLpekInput.getEditableText();
        if (editable != null) {
            // A negative position becomes null, so nothing is deleted. For example, text "AB12"
            // with position 2 becomes "AB2", because the character at that index is removed.
            Number position = TextHelper.cursorPosition(editable);
            if (position.intValue() < 0) {
                position = null;
            }
            if (position != null) {
                int cursorPosition = position.intValue();
                editable.delete(cursorPosition, cursorPosition + 1);
            }
        }
    }
}
