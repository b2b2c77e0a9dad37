package t9;

import kotlin.Unit;

public interface e_2<T> {
    /**
     * Receives one value; continuation resumes the caller once emit finishes.
     */
    Object emit(T value, kotlin.coroutines.Continuation<? super Unit> continuation);
}
