/*
 * A channel-backed flow whose values come from running a stored suspending block against the
 * producer scope of each collection. Capacity, overflow policy and context are kept by the
 * ChannelFlow base, while this class supplies the block.
 */
package flow.coroutines;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.channels.ProducerScope;

/**
 * Holds the block that produces this flow's values.
 */
public class BlockCoroutine<T> extends kotlinx.coroutines.flow.internal.ChannelFlow<T> {
    public final Function2<ProducerScope<? super T>, kotlin.coroutines.Continuation<? super Unit>, Object> block;

    public BlockCoroutine(
            Function2<? super ProducerScope<? super T>, ? super kotlin.coroutines.Continuation<? super Unit>, ? extends Object> block,
            kotlin.coroutines.CoroutineContext parentContext,
            int capacity,
            kotlinx.coroutines.channels.BufferOverflow onBufferOverflow)
    {
        super(parentContext, capacity, onBufferOverflow);
        // The double cast through the raw Function2 narrows the wildcard parameter types to the
        // field's type without a compile error; it is unchecked at runtime.
        this.block = (Function2<ProducerScope<? super T>, kotlin.coroutines.Continuation<? super Unit>, Object>) (Function2) block;
    }

    @Override
    protected kotlinx.coroutines.flow.internal.ChannelFlow<T> create(
            kotlin.coroutines.CoroutineContext context,
            int capacity,
            kotlinx.coroutines.channels.BufferOverflow onBufferOverflow)
    {
        // Fusing operators get a new instance with the same block but the new context, capacity
        // and overflow policy, so the producer logic carries over.
        return new BlockCoroutine<T>(block, context, capacity, onBufferOverflow);
    }

    @Override
    protected Object collectTo(ProducerScope<? super T> scope, kotlin.coroutines.Continuation<? super Unit> continuation) {
        // The block may return the coroutine suspension marker, which is passed straight back to
        // the caller.
        return block.invoke(scope, continuation);
    }

    @Override
    public String toString() {
        return "block[" + block + "] -> " + super.toString();
    }
}
