/*
 * Delivers one value to a subscriber, either on the first valid request or through synchronous
 * fusion by poll. The atomic state is 0 before delivery, 1 once the value is taken or cleared, and
 * 2 after cancel.
 */
package rx.subscription;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import io.reactivex.rxjava3.operators.QueueSubscription;

import org.reactivestreams.Subscriber;

public final class ScalarSubscription<T> extends AtomicInteger implements QueueSubscription<T> {
    private static final long serialVersionUID = -3830916580126663321L;
    public final Subscriber<? super T> subscriber;
    public final T value;
    
    public ScalarSubscription(Subscriber<? super T> subscriber, T value) {
        this.subscriber = subscriber;
        this.value = value;
    }
    
    @Override public void request(long n) {
        // Non-positive amounts fail SubscriptionHelper.validate and are ignored here.
        if (!SubscriptionHelper.validate(n)) {
            return;
        }

        // The compare-and-set makes delivery happen at most once, even if requests race across
        // threads or repeat.
        if (compareAndSet(0, 1)) {
            Subscriber<? super T> s = subscriber;
            s.onNext(value);
            // If cancel ran during onNext, the completion signal is skipped.
            if (get() != 2) {
                s.onComplete();
            }
        }
    }
    
    @Override public void cancel() {
        lazySet(2);
    }

    @Override public int requestFusion(int b) {
        // Only the lowest mode bit is granted: asking for sync (1) or any (3) returns 1, asking
        // for async (2) returns 0.
        return b & 1;
    }

    @Override
    public T poll() {
        if (get() == 0) {
            lazySet(1);
            return value;
        }
        return null;
    }
    
    @Override
    public boolean isEmpty() {
        // Empty once the state is nonzero, that is after poll, clear or cancel.
        return get() != 0;
    }
    
    @Override
    public void clear() {
        lazySet(1);
    }

    @Override public boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

}
