/*
 * Turns a suspend block into a Kotlin flow: AbstractFlow's collect hands collectSafely a checked
 * collector, and each collection runs the block once with it.
 */
package flow.coroutines;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class SafeFlow<T> extends kotlinx.coroutines.flow.AbstractFlow<T> {
    public final Function2<kotlinx.coroutines.flow.FlowCollector<? super T>, kotlin.coroutines.Continuation<? super Unit>, Object> block;

    public SafeFlow(Function2<? super kotlinx.coroutines.flow.FlowCollector<? super T>, ? super kotlin.coroutines.Continuation<? super Unit>, ? extends Object> block) {
        // The raw cast drops the wildcard bounds; the block must accept any collector of T.
        this.block = (Function2<kotlinx.coroutines.flow.FlowCollector<? super T>, kotlin.coroutines.Continuation<? super Unit>, Object>) (Function2) block;
    }

    @Override
    public Object collectSafely(kotlinx.coroutines.flow.FlowCollector<? super T> collector, kotlin.coroutines.Continuation<? super Unit> continuation) {
        // The block's return value, including the suspension marker, goes straight back to the
        // caller, so the coroutine machinery resumes through continuation.
        return block.invoke(collector, continuation);
    }
}
