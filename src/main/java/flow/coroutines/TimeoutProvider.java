/*
 * A one-argument Kotlin function that ignores its argument and always returns the stored timeout,
 * boxed as a Long.
 */
package flow.coroutines;

public final class TimeoutProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final long timeoutMillis;

    public TimeoutProvider(long timeoutMillis) {
        super(1);
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public Object invoke(Object it) {
        return timeoutMillis;
    }
}
