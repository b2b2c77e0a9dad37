package flow.coroutines;

@f9.e_2(
    c = "kotlinx.coroutines.flow.FlowKt__ErrorsKt",
    f = "Errors.kt",
    l = {156},
    m = "catchImpl"
)
public final class CatchImplContinuation<T> extends f9.c_2 {
    public int label;
    public Object result;
    public Object L$0;
    
    public CatchImplContinuation(d9.d_2<? super CatchImplContinuation> completion) {
        super((d9.d_2) completion);
    }

    @Override
    public final Object n(Object result) {
        this.result = result;
        // Sets the high bit of label before re-entry; the lower bits keep the resume point.
        this.label |= 0x80000000;
        return s9.h_2.a(null, null, this);
    }
}
