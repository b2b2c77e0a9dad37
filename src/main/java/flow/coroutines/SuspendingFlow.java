package flow.coroutines;

import a9.n_2;

import flow.coroutines.e_2;

public interface SuspendingFlow<T> {
    /**
     * Every value goes to collector; continuation is the caller's suspension point.
     */
    Object collect(e_2<? super T> collector, d9.d_2<? super n_2> continuation);
}
