/*
 * Keeps a process-wide stack of activities so that any code can reach the newest one or close
 * activities in bulk. Activities are pushed by addActivity and leave the stack through
 * removeActivity or the finish methods; the stack holds strong references until then. The stack is
 * created on the first add, and every other method treats a null stack as empty. Only getInstance
 * synchronizes; the stack itself has no locking.
 */
package cn.mellator.zt360.library.common.helper;

import app.util.CommonUtils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

public class ActivityHelper {

    public static final String TAG = "ActivityHelper";

    private volatile static ActivityHelper sInstance;

    /**
     * Double-checked locking: the volatile field ensures other threads see a fully constructed
     * instance before they skip the lock.
     */
    public static ActivityHelper getInstance() {
        if (sInstance == null) {
            synchronized (ActivityHelper.class) {
                if (sInstance == null) {
                    sInstance = new ActivityHelper();
                }
            }
        }
        return sInstance;
    }

    private ActivityHelper() {

    }

    /**
     * The last element is the most recently added activity. Adding an activity twice stores it
     * twice, and remove() drops only its first occurrence.
     */
    private Stack<Activity> mActivityStack;

    public void addActivity(Activity activity) {
        if (mActivityStack == null) {
            mActivityStack = new Stack<>();
        }
        mActivityStack.add(activity);
    }

    /**
     * 获取当前Activity(堆栈中最后一个压入的)
     */
    public Activity currentActivity() {
        if (mActivityStack == null || mActivityStack.isEmpty()) {
            return null;
        }
        return mActivityStack.lastElement();
    }

    /**
     * 退出应用程序
     */
    public void exitApp() {
        // Finishes and untracks every activity before terminating the process.
        try {
            finishAllActivity();
            System.exit(0);
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Exception e) {
            CommonUtils.logError(TAG, "Exit exception " + e.toString());
        }
    }

    public void finishActivity() {
        if (mActivityStack != null && !mActivityStack.isEmpty()) {
            Activity activity = mActivityStack.lastElement();
            finishActivity(activity);
        }
    }

    /**
     * Removing before finish() means currentActivity stops returning this activity at once, even
     * though finishing happens later.
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            if (mActivityStack != null) {
                mActivityStack.remove(activity);
            }
            activity.finish();
        }
    }

    public void finishActivity(Class<?> cls) {
        if (mActivityStack != null) {
            // Matches are collected first and finished in a second pass. finishActivity removes
            // from the stack, and doing that inside the for-each would throw
            // ConcurrentModificationException. Matching uses the exact class, so subclasses of cls
            // are kept.
            ArrayList<Activity> activityArrayList = new ArrayList<>();
            for (Activity activity : mActivityStack) {
                if (activity.getClass().equals(cls)) {
                    activityArrayList.add(activity);
                }
            }
            for (Activity activity : activityArrayList) {
                finishActivity(activity);
            }
        }
    }

    public void finishAllActivity() {
        if (mActivityStack != null) {
            // Calls finish() directly rather than finishActivity, so nothing is removed while
            // indexing; the stack is cleared once at the end.
            for (int i = 0, size = mActivityStack.size(); i < size; i++) {
                if (null != mActivityStack.get(i)) {
                    mActivityStack.get(i).finish();
                }
            }
            mActivityStack.clear();
        }
    }

    public void finishOtherActivity(Activity activity) {
        if (mActivityStack != null) {
            // Iterates over a copy because finishActivity removes from the live stack. Comparison
            // is by reference, so only that exact instance survives.
            for (Activity act : new ArrayList<>(mActivityStack)) {
                if (act == null || act == activity) {
                    continue;
                }
                finishActivity(act);
            }
        }
    }

    public void finishOtherActivity(Class<?> cls) {
        if (mActivityStack != null) {
            // Keeps every activity whose class equals cls exactly and finishes all others.
            for (Activity activity : new ArrayList<>(mActivityStack)) {
                if (activity.getClass().equals(cls)) {
                    continue;
                }
                finishActivity(activity);
            }
        }
    }

    /**
     * Only untracks the activity; it is not finished.
     */
    public void removeActivity(Activity activity) {
        if (mActivityStack != null) {
            mActivityStack.remove(activity);
        }
    }
}
