package t9;

import a9.n_2;

public interface e_2<T> {
    /**
     * Receives one value; continuation resumes the caller once emit finishes.
     */
    Object emit(T value, d9.d_2<? super n_2> continuation);
}
