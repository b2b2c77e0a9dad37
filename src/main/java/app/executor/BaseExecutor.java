/*
 * Defines an executor that can report idleness, run tasks, and measure and encode character
 * sequences. sharedInstance is a static slot for one shared object.
 */
package app.executor;

import java.nio.ByteBuffer;

public abstract class BaseExecutor {

    public static BaseExecutor sharedInstance;

    /**
     * The int argument is ignored.
     */
    public BaseExecutor(int i) {
    }

    public abstract boolean isIdle();

    public abstract void execute(Runnable runnable);

    public abstract int encodedLength(CharSequence sequence);

    public abstract void encode(CharSequence in, ByteBuffer out);
}
