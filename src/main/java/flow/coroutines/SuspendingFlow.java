/*
 * Declares a flow that hands its values to a collector, suspending through the continuation.
 */
package flow.coroutines;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowCollector;

public interface SuspendingFlow<T> {
    Object collect(FlowCollector<? super T> collector, kotlin.coroutines.Continuation<? super Unit> continuation);
}
