package flow.coroutines;

import a9.n_2;

import flow.coroutines.e_2;

public final class NullFlowCollector implements e_2<Object> {
    @Override
    public Object emit(Object value, d9.d_2<? super n_2> continuation) {
        // throw null raises a NullPointerException on every emit.
        throw null;
    }
}
