/*
 * A no-argument function that builds a new ItemSelectedHandler bound to the same dialog each time
 * it is invoked.
 */
package app.keyboard;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ItemHandlerProvider extends Lambda implements Function0 {
    public final BaseEditorDialog dialog;

    public ItemHandlerProvider(BaseEditorDialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public Object invoke() {
        return new ItemSelectedHandler(dialog);
    }
}
