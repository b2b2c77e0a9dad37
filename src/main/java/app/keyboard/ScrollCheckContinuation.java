/*
 * Holds the suspended state of BaseEditorDialog.awaitScrollableCheck so that the coroutine can
 * pause and resume. The int and Object fields keep its locals across a suspension, and label
 * records where to continue. invokeSuspend stores the resumed result and re-enters the function,
 * passing nulls because the function reads its state from this object.
 */
package app.keyboard;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.quamedex.plate.editor.BaseEditorDialog", f = "BaseEditorDialog.kt", l = {291}, m = "checkRvsScrollable$check")
public final class ScrollCheckContinuation extends ContinuationImpl {
    public int I$0;

    public Object L$0;

    public Object L$1;

    public Object L$2;

    public Object L$3;

    public int label;

    public Object result;

    public ScrollCheckContinuation(Continuation<? super ScrollCheckContinuation> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call for the suspending function
        this.label |= Integer.MIN_VALUE;
        return BaseEditorDialog.awaitScrollableCheck(null, null, null, 0, this);
    }
}
