/*
 * Keeps a reference to the foreground activity for update dialogs. Each getInstance call registers
 * a lifecycle tracker once an application is available. It also refreshes the reference from the
 * top activity when the reference is empty or finishing.
 */
package upgrade;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.blankj.utilcode.util.ActivityUtils;

import upgrader.AppHolder;

/**
 * 记住当前前台的 Activity（用来显示更新弹窗）
 */
public final class UpgradeManager {

    private static final UpgradeManager INSTANCE = new UpgradeManager();

    public volatile Activity currentActivity;
    /**
     * Stays false while no application is available, so later calls retry the registration.
     */
    private boolean registered;

    private UpgradeManager() {
    }

    public static UpgradeManager getInstance() {
        INSTANCE.ensureTracking();
        return INSTANCE;
    }

    private synchronized void ensureTracking() {
        if (!registered) {
            Application app = AppHolder.get().application;
            if (app != null) {
                app.registerActivityLifecycleCallbacks(new Tracker());
                registered = true;
            }
        }
        // Covers activities resumed before the tracker was registered and a held activity that is
        // finishing; a failed lookup leaves the field null.
        if (currentActivity == null || currentActivity.isFinishing()) {
            try {
                currentActivity = ActivityUtils.getTopActivity(); // 注册前已打开的页面
            } catch (RuntimeException e) {
                currentActivity = null;
            }
        }
    }

    private final class Tracker implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // The last resumed activity wins; pausing or stopping does not clear it.
            currentActivity = activity;
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Clears only when the destroyed activity is the one held, so destroying a background
            // activity keeps the current one.
            if (currentActivity == activity) {
                currentActivity = null;
            }
        }
    }
}
