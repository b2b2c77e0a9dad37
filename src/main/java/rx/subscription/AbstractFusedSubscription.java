/*
 * Base for fused queue subscriptions that keeps its state in the inherited AtomicInteger and
 * rejects offer with UnsupportedOperationException.
 */
package rx.subscription;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.rxjava3.operators.QueueSubscription;

public abstract class AbstractFusedSubscription<T> extends AtomicInteger implements QueueSubscription<T> {
    private static final long serialVersionUID = -6671519529404341862L;
    
    @Override public final boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
