package flow.coroutines;

import a9.n_2;

import i9.p_2;

import s9.s_2;

/**
 * Holds the block that produces this flow's values.
 */
public class BlockCoroutine<T> extends u9.c_2<T> {
    public final p_2<s_2<? super T>, d9.d_2<? super n_2>, Object> block;

    public BlockCoroutine(
            p_2<? super s_2<? super T>, ? super d9.d_2<? super n_2>, ? extends Object> block,
            d9.f_2 parentContext,
            int capacity,
            s9.e_2 onBufferOverflow)
    {
        super(parentContext, capacity, onBufferOverflow);
        // The raw double cast drops the wildcard bounds so the block is stored with exact types;
        // the caller must pass a matching block.
        this.block = (p_2<s_2<? super T>, d9.d_2<? super n_2>, Object>) (p_2) block;
    }

    @Override
    public String toString() {
        return "block[" + block + "] -> " + super.toString();
    }
}
