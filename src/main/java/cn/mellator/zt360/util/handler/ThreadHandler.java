/*
 * A HandlerThread that starts itself on the first post or send. It then runs posted work and
 * messages on its own looper, passing each message to handleMessage for subclasses to override.
 */
package cn.mellator.zt360.util.handler;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicBoolean;

import app.log.GlobalLogger;

public class ThreadHandler extends HandlerThread {
    private static final String TAG = "ThreadHandler";

    /**
     * Flips to true once, on the first call from checkThread, so later calls skip starting the
     * thread.
     */
    private final AtomicBoolean isRunning = new AtomicBoolean(false);
    private Handler handler;
    /** Not this thread's own monitor: getLooper() waits on that and lets a second caller in. */
    private final Object startLock = new Object();


    public ThreadHandler(String name) {
        super(name);
    }

    public ThreadHandler(String name, int priority) {
        super(name, priority);
    }

    private void checkThread() {
        synchronized (startLock) {
            // getAndSet inside the lock lets exactly one caller start the thread. start() blocks
            // in getLooper() until the looper exists, so handler is assigned before any caller
            // leaves this lock.
            if (!isRunning.getAndSet(true)) {
                start();
            }
        }
    }

    public final void postDelayed(Runnable r, long delayMillis) {
        checkThread();
        handler.postDelayed(r, delayMillis);
    }

    public final boolean sendEmptyMessage(int what) {
        checkThread();
        return handler.sendEmptyMessage(what);
    }

    public final boolean sendEmptyMessageDelayed(int what, int delayMillis) {
        checkThread();
        return handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    @Override
    public synchronized void start() {
        super.start();
        handler = new Handler(getLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                GlobalLogger.INSTANCE.info(TAG, "handleMessage what=" + msg.what + ", threat name=" + Thread.currentThread().getName());
                ThreadHandler.this.handleMessage(msg);
            }
        };
    }

    /**
     * Empty by default. It runs on this thread after the message has been logged.
     */
    public void handleMessage(Message msg) {

    }
}
