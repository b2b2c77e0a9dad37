/*
 * A one-argument function used as a key click handler: it casts its argument to KeyboardItem,
 * sends the item's title to the dialog's onTextInput, and returns Unit.
 */
package app.keyboard;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ItemSelectedHandler extends Lambda implements Function1 {
    public final BaseEditorDialog dialog;

    public ItemSelectedHandler(BaseEditorDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object obj) {
        KeyboardItem item = (KeyboardItem) obj;
        Intrinsics.checkNotNullParameter(item, "item");
        dialog.onTextInput(item.title);
        return Unit.INSTANCE;
    }
}
