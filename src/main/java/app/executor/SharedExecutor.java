/*
 * Provides a process-wide SharedExecutor that forwards every call to a delegate, a DefaultExecutor
 * by default. The singleton is built on first getInstance using double-checked locking.
 */
package app.executor;

import java.nio.ByteBuffer;

public class SharedExecutor extends BaseExecutor {

    public volatile static SharedExecutor instance;
    /**
     * Public and reread on each call, so replacing it redirects every later call.
     */
    public BaseExecutor delegate = new DefaultExecutor();

    public SharedExecutor() {
        super(0);
    }

    public static SharedExecutor getInstance() {
        // The field is volatile, so a thread that sees it non-null also sees a fully constructed
        // instance and can skip the lock.
        if (instance != null) {
            return instance;
        }
        synchronized (SharedExecutor.class) {
            // The second check stops two threads that both passed the first check from creating
            // two instances.
            if (instance == null) {
                instance = new SharedExecutor();
            }
        }
        return instance;
    }

    @Override
    public boolean isIdle() {
        return delegate.isIdle();
    }

    @Override
    public void execute(Runnable runnable) {
        delegate.execute(runnable);
    }

    @Override
    public int encodedLength(CharSequence sequence) {
        return delegate.encodedLength(sequence);
    }

    @Override
    public void encode(CharSequence in, ByteBuffer out) {
        delegate.encode(in, out);
    }
}
