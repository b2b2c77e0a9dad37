package t8;

import java.util.concurrent.atomic.AtomicInteger;

import m8.d_2;

/**
 * Emits a single value. State 0 means not yet emitted, 1 means emitted or taken, 2 means
 * cancelled.
 */
public final class b_2<T> extends AtomicInteger implements d_2<T> {
    private static final long serialVersionUID = -3830916580126663321L;
    public final va.a_2<? super T> subscriber;
    public final T value;
    
    public b_2(va.a_2<? super T> subscriber, T value) {
        this.subscriber = subscriber;
        this.value = value;
    }
    
    @Override public void c(long n) {
        if (!c_2.a(n)) {
            return;
        }

        // Only the first valid request moves from 0 to 1 and emits; later requests do nothing.
        if (compareAndSet(0, 1)) {
            va.a_2<? super T> s = subscriber;
            s.onNext(value);
            // A cancel during onNext suppresses onComplete.
            if (get() != 2) {
                s.onComplete();
            }
        }
    }
    
    @Override public void cancel() {
        lazySet(2);
    }

    /**
     * Grants only bit 1 of the requested mode bits.
     */
    @Override public int g(int b) {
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
        // Empty once the value was polled, cleared or cancelled.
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
