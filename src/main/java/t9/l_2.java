package t9;

import a9.n_2;

import i9.p_2;

public final class l_2<T> extends a_2<T> {
    public final p_2<e_2<? super T>, d9.d_2<? super n_2>, Object> block;

    public l_2(p_2<? super e_2<? super T>, ? super d9.d_2<? super n_2>, ? extends Object> block) {
        // The raw cast drops the wildcard bounds; the block must accept any collector of T.
        this.block = (p_2<e_2<? super T>, d9.d_2<? super n_2>, Object>) (p_2) block;
    }
}
