/*
 * Supplies one lazily created executor shared by all callers, and a check for whether the calling
 * thread is the Android main thread.
 */
package cn.mellator.zt360.util;

import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolUtils {
    private static ExecutorService executorService;

    public static ExecutorService getCachedThreadPool() {
        if (executorService == null) {
            // SynchronousQueue holds no tasks, so each submission goes to an idle thread or starts
            // a new one; one core thread stays, and extra threads end after 60 idle seconds.
            executorService =
                    new ThreadPoolExecutor(
                            1, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<>());
        }
        return executorService;
    }

    public static boolean isMainThread() {
        // A thread without a Looper gets null from myLooper, which differs from the main looper,
        // so the result is false.
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
