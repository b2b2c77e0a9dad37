/*
 * Only the started and stopped callbacks change state. The count is read and written without
 * locking, because Android calls these lifecycle callbacks on the main thread.
 */
package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.log.GlobalLogger;

/**
 * Registered once by AppUtilTask: counts the started screens of the holder's application and logs
 * when the app comes to the foreground or goes to the background.
 */
public final class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "AppLifecycle";

    private final AppContextHolder holder;
    private int startedCount;

    public AppLifecycleCallbacks(AppContextHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        GlobalLogger.INSTANCE.debug(TAG, "created " + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment compares the old value, so only the step from 0 to 1 logs. For example, a
        // second activity starting while one is visible moves the count from 1 to 2 silently.
        if (startedCount++ == 0) {
            GlobalLogger.INSTANCE.info(TAG, "foreground: " + holder.app.getPackageName());
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The positive check keeps the count from going below zero on a stop without a matching
        // start, such as one for an activity started before registration.
        if (startedCount > 0 && --startedCount == 0) {
            GlobalLogger.INSTANCE.info(TAG, "background: " + holder.app.getPackageName());
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        GlobalLogger.INSTANCE.debug(TAG, "destroyed " + activity.getClass().getSimpleName());
    }
}
