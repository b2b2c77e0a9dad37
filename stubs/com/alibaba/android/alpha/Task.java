/*
 * Stand-in for Alibaba Alpha (com.alibaba.android:alpha) Task, written from this project's calls:
 * the startup tasks (library/common/helper/alpha/AbsTask and its subclasses) use the constructors
 * (name), (name, threadPriority), (name, inUiThread), the field mName and override run().
 * A task is one node of a graph: addSuccessor(t) makes t wait for this task. start() runs run()
 * once, on a shared thread pool (at the given android.os.Process thread priority) or on the main
 * thread when the task was made with inUiThread = true; when run() returns (or throws) the task
 * counts as finished and every successor whose predecessors have now all finished is started.
 */
package com.alibaba.android.alpha;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class Task {
    private static final int STATE_IDLE = 0;
    private static final int STATE_STARTED = 1;
    private static final int STATE_FINISHED = 2;

    private static final ExecutorService POOL = Executors.newCachedThreadPool(new ThreadFactory() {
        private final AtomicInteger count = new AtomicInteger();

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "alpha-task-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        }
    });
    /** Main-thread work waits here; it is drained by the main looper or by a main-thread waiter. */
    private static final LinkedBlockingQueue<Runnable> UI_QUEUE = new LinkedBlockingQueue<>();
    private static volatile Handler sMainHandler;

    protected String mName;
    private final int mThreadPriority;
    private final boolean mIsInUiThread;

    private final List<Task> mSuccessors = new ArrayList<>();
    private final Set<Task> mWaitingFor = new HashSet<>();
    private final List<Runnable> mFinishListeners = new ArrayList<>();
    private int mState = STATE_IDLE;

    public Task(String name) {
        this(name, android.os.Process.THREAD_PRIORITY_DEFAULT, false);
    }

    public Task(String name, int threadPriority) {
        this(name, threadPriority, false);
    }

    public Task(String name, boolean isInUiThread) {
        this(name, android.os.Process.THREAD_PRIORITY_DEFAULT, isInUiThread);
    }

    private Task(String name, int threadPriority, boolean isInUiThread) {
        mName = name;
        mThreadPriority = threadPriority;
        mIsInUiThread = isInUiThread;
    }

    /** The task's work. */
    public abstract void run();

    /** Makes task wait until this task has finished. */
    public void addSuccessor(Task task) {
        if (task == null || task == this) {
            throw new IllegalArgumentException("bad successor: " + task);
        }
        synchronized (task) {
            if (task.mState != STATE_IDLE) {
                throw new IllegalStateException("task " + task.mName + " has already started");
            }
            synchronized (this) {
                if (mState == STATE_FINISHED) {
                    return; // nothing to wait for
                }
                if (!mSuccessors.contains(task)) {
                    mSuccessors.add(task);
                    task.mWaitingFor.add(this);
                }
            }
        }
    }

    /** Runs the task now (on its thread); a task runs at most once. */
    public void start() {
        synchronized (this) {
            if (mState != STATE_IDLE) {
                return;
            }
            mState = STATE_STARTED;
        }
        Runnable body = new Runnable() {
            @Override
            public void run() {
                execute();
            }
        };
        if (mIsInUiThread) {
            runOnUiThread(body);
        } else {
            POOL.execute(body);
        }
    }

    public boolean isFinished() {
        synchronized (this) {
            return mState == STATE_FINISHED;
        }
    }

    private void execute() {
        int oldPriority = 0;
        boolean setPriority = !mIsInUiThread;
        if (setPriority) {
            int tid = android.os.Process.myTid();
            oldPriority = android.os.Process.getThreadPriority(tid);
            android.os.Process.setThreadPriority(mThreadPriority);
        }
        try {
            run();
        } finally {
            if (setPriority) {
                android.os.Process.setThreadPriority(oldPriority);
            }
            finish();
        }
    }

    /** Marks the task finished, starts the successors that are now free and calls the listeners. */
    void finish() {
        List<Task> successors;
        List<Runnable> listeners;
        synchronized (this) {
            if (mState == STATE_FINISHED) {
                return;
            }
            mState = STATE_FINISHED;
            successors = new ArrayList<>(mSuccessors);
            listeners = new ArrayList<>(mFinishListeners);
            mSuccessors.clear();
            mFinishListeners.clear();
        }
        for (Task successor : successors) {
            successor.predecessorFinished(this);
        }
        for (Runnable listener : listeners) {
            listener.run();
        }
    }

    private void predecessorFinished(Task predecessor) {
        boolean ready;
        synchronized (this) {
            ready = mWaitingFor.remove(predecessor) && mWaitingFor.isEmpty();
        }
        if (ready) {
            start();
        }
    }

    synchronized boolean hasPredecessors() {
        return !mWaitingFor.isEmpty();
    }

    /** Calls listener once this task has finished (at once if it already has). */
    void addFinishListener(Runnable listener) {
        synchronized (this) {
            if (mState != STATE_FINISHED) {
                mFinishListeners.add(listener);
                return;
            }
        }
        listener.run();
    }

    static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    private static void runOnUiThread(Runnable body) {
        UI_QUEUE.add(body);
        Handler handler = sMainHandler;
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
            sMainHandler = handler;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                runOneUiTask(0);
            }
        });
    }

    /** Runs one queued main-thread task, waiting up to timeoutMillis for one; false if none came. */
    static boolean runOneUiTask(long timeoutMillis) {
        Runnable next;
        try {
            next = timeoutMillis <= 0 ? UI_QUEUE.poll() : UI_QUEUE.poll(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
        if (next == null) {
            return false;
        }
        next.run();
        return true;
    }

    @Override
    public String toString() {
        return "Task(" + mName + ")";
    }
}
