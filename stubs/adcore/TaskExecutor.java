// Stand-in for the vendor ad SDK: its background executor (AdHelper.cancelAll queues CancelAllTask here).
package adcore;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the SDK's background tasks one after another on a single daemon thread.
 */
public class TaskExecutor {

    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "ad-task");
        thread.setDaemon(true);
        return thread;
    });

    private TaskExecutor() {
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }

    public static class Holder {
        public static final TaskExecutor INSTANCE = new TaskExecutor();
    }
}
