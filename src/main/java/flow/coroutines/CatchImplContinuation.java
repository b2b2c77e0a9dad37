/*
 * Keeps the suspended state of the flow catch implementation: the resumed result, a label and one
 * saved local, then re-enters catchImpl with itself.
 */
package flow.coroutines;

@kotlin.coroutines.jvm.internal.DebugMetadata(
    c = "kotlinx.coroutines.flow.FlowKt__ErrorsKt",
    f = "Errors.kt",
    l = {156},
    m = "catchImpl"
)
public final class CatchImplContinuation<T> extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public Object L$0;
    
    public CatchImplContinuation(kotlin.coroutines.Continuation<? super CatchImplContinuation> completion) {
        super((kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label is set before re-entering, while its lower bits keep their value.
        this.label |= 0x80000000;
        return kotlinx.coroutines.flow.FlowKt.catchImpl(null, null, this);
    }
}
