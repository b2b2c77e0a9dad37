/*
 * Stand-in for Alibaba Alpha (com.alibaba.android:alpha) AlphaManager, written from this project's
 * calls: util/alpha/TaskHelper and module/shop/ModuleShopApplication use getInstance(context),
 * addProject(task, ALL_PROCESS_MODE), start() and (TaskHelper) waitUntilFinish().
 * start() starts the task or project stored for ALL_PROCESS_MODE (the only mode the callers use);
 * waitUntilFinish() blocks until it has finished. When it is called on the main thread it runs the
 * graph's main-thread tasks itself while it waits, so such tasks cannot deadlock it.
 */
package com.alibaba.android.alpha;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.CountDownLatch;

public class AlphaManager {
    /** Run the project in every process of the app. */
    public static final int ALL_PROCESS_MODE = 3;

    private static final String TAG = "AlphaManager";
    private static AlphaManager sInstance;

    private final Context mContext;
    private Task mProject;
    private CountDownLatch mFinished;

    private AlphaManager(Context context) {
        mContext = context;
    }

    public static synchronized AlphaManager getInstance(Context context) {
        if (sInstance == null) {
            if (context == null) {
                throw new IllegalArgumentException("context is null");
            }
            Context app = context.getApplicationContext();
            sInstance = new AlphaManager(app != null ? app : context);
        }
        return sInstance;
    }

    /** Stores project (a Project or a single Task) to run in the given mode; replaces an earlier one. */
    public synchronized void addProject(Task project, int mode) {
        if (project == null) {
            throw new IllegalArgumentException("project is null");
        }
        if (mode != ALL_PROCESS_MODE) {
            throw new IllegalArgumentException("unsupported process mode " + mode);
        }
        mProject = project;
    }

    /** Starts the stored project; a start while one is still running does nothing. */
    public void start() {
        Task project;
        final CountDownLatch finished;
        synchronized (this) {
            project = mProject;
            if (project == null) {
                Log.w(TAG, "start(): no project was added");
                return;
            }
            if (mFinished != null && mFinished.getCount() > 0) {
                return;
            }
            finished = new CountDownLatch(1);
            mFinished = finished;
        }
        project.addFinishListener(new Runnable() {
            @Override
            public void run() {
                finished.countDown();
            }
        });
        project.start();
    }

    /** Blocks until the started project has finished; returns at once if none was started. */
    public void waitUntilFinish() {
        CountDownLatch finished;
        synchronized (this) {
            finished = mFinished;
        }
        if (finished == null) {
            return;
        }
        boolean interrupted = false;
        boolean onMain = Task.isMainThread();
        while (finished.getCount() > 0) {
            if (onMain) {
                if (Thread.interrupted()) {
                    interrupted = true;
                }
                Task.runOneUiTask(10);
            } else {
                try {
                    finished.await();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }
}
