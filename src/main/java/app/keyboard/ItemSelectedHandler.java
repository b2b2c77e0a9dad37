package app.keyboard;

import collections.util.FunctionBase;

import functions.Function1;

import lang.Unit;

import runtime.ArgChecks;

/**
 * Key click callback that forwards the key's title to the dialog as typed text.
 */
public final class ItemSelectedHandler extends FunctionBase implements Function1 {
    public final BaseEditorDialog dialog;

    public ItemSelectedHandler(BaseEditorDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object obj) {
        // Throws ClassCastException for anything but a KeyboardItem.
        KeyboardItem item = (KeyboardItem) obj;
        ArgChecks.checkNotNullParameter(item, "item");
        dialog.onTextInput(item.title);
        return Unit.INSTANCE;
    }
}
