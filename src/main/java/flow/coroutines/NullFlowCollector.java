/*
 * A flow collector whose emit always throws NullPointerException, because it throws null.
 */
package flow.coroutines;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

public final class NullFlowCollector implements FlowCollector<Object> {
    @Override
    public Object emit(Object value, kotlin.coroutines.Continuation<? super Unit> continuation) {
        throw null;
    }
}
