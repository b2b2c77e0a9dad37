package app.tracking;

/**
 * A task whose {@link #run()} does its work on a background thread started by {@link #execute()}.
 */
public abstract class BaseTask implements Runnable {

    /** Starts {@link #run()} once on a new background thread. */
    public void execute() {
        Thread thread = new Thread(this, getClass().getSimpleName());
        thread.setDaemon(true);
        thread.start();
    }
}
