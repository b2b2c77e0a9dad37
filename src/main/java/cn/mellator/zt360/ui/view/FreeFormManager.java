/*
 * Keeps one process-wide freeform flag and, on entering freeform, finishes the open activities
 * other than RecordActivity. The single instance is reached only through Companion.get, which
 * creates it lazily. enterFreeFormMode sets the flag and may finish activities, exitFreeFormMode
 * only clears the flag, and isInFreeform reports the flag to callers.
 */
package cn.mellator.zt360.ui.view;

import android.app.Activity;

import cn.mellator.zt360.ui.activity.BaseActivity;
import cn.mellator.zt360.ui.activity.RecordActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

import app.log.AbstractLogger;
import app.log.GlobalLogger;

public final class FreeFormManager {

    private static FreeFormManager instance;
    private boolean isInFreeform;

    public static final Companion Companion = new Companion();

    private static final String TAG = "FreeFormHandler";


    public static final class Companion {

        private Companion() {
        }

        /**
         * Synchronized on the Companion object, so two threads calling get at once still receive
         * one instance. getInstance has no lock of its own and is reached only through here.
         */
        public final synchronized FreeFormManager get() {
            return Companion.getInstance();
        }

        private final FreeFormManager getInstance() {
            if (instance == null) {
                instance = new FreeFormManager();
            }
            return instance;
        }
    }

    public final boolean isInFreeform() {
        return this.isInFreeform;
    }

    public final void setInFreeform(boolean inFreeform) {
        this.isInFreeform = inFreeform;
    }

    public final void enterFreeFormMode(WeakReference<BaseActivity> activity) {
        GlobalLogger.INSTANCE.info(TAG, "enterFreeFormMode 是否在前台 " + AppUtils.isAppForeground(), new Object[0]);
        isInFreeform = true;
        BaseActivity baseActivity = activity.get();
        // Nothing is finished when the weak reference has been cleared or when the caller is
        // itself a RecordActivity; the flag is set in either case.
        if (baseActivity != null && !(baseActivity instanceof RecordActivity)) {

            AbstractLogger abstractLogger = GlobalLogger.INSTANCE;
            abstractLogger.info(TAG, "activity " + baseActivity);
            List<Activity> mActivityList = ActivityUtils.getActivityList();
            Iterator<Activity> it = mActivityList.iterator();
            while (it.hasNext()) {
                Activity next = it.next();
                // The class test is an exact match, so only RecordActivity itself is kept. Every
                // other activity, including the caller, is finished with no transition animation.
                if (!next.getClass().equals(RecordActivity.class)) {
                    next.finish();
                    next.overridePendingTransition(0, 0);
                }
            }
        }
    }

    public final void exitFreeFormMode(WeakReference<BaseActivity> activity) {
        GlobalLogger.INSTANCE.info(TAG, "exitFreeFormMode", new Object[0]);
        isInFreeform = false;
    }


}
