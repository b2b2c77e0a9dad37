/*
 * Declares an emit that takes a value and a continuation.
 */
package flow.coroutines;

import kotlin.Unit;

public interface FlowCollector<T> {
    Object emit(T value, kotlin.coroutines.Continuation<? super Unit> continuation);
}
