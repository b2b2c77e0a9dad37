package cn.mellator.zt360.common;

import android.app.Activity;
import android.app.Application;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

import app.log.GlobalLogger;

import cn.mellator.zt360.dao.DaoSession;
import cn.mellator.zt360.dvr.BaseDVR;
import cn.mellator.zt360.dvr.DVRBuilder;
import cn.mellator.zt360.library.common.account.UserManager;
import cn.mellator.zt360.util.alpha.AppDatabaseTask;
import cn.mellator.zt360.util.alpha.TaskHelper;
import cn.mellator.zt360.util.factory.HideCompanyUtil;
import cn.mellator.zt360.util.handler.GlobalHandlerExceptionHelper;

/**
 * The app's Application: runs the start-up tasks, keeps the screens that are open (BaseActivity
 * registers each one) and holds the DVR, which is built on first use.
 */
public class DVRApplication extends Application {
    private static final String TAG = "DVRApplication";

    public static DVRApplication sInstance;
    /**
     * Set by RecordActivity.onDestroy and read by its next onCreate.
     */
    public static boolean mainActivityDestroyed = false;

    private final List<Activity> activities = new ArrayList<>();
    private BaseDVR mDVR;

    public static DVRApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        GlobalHandlerExceptionHelper.init();
        // on the main thread: the utility library's activity tracking needs a looper
        com.blankj.utilcode.util.Utils.init(this);
        HideCompanyUtil.init(this);
        TaskHelper.start(this);
        UserManager.Companion.get().init(this);
        GlobalLogger.INSTANCE.info(TAG, "onCreate: started", new Object[0]);
    }

    public synchronized BaseDVR getDVR() {
        if (mDVR == null) {
            mDVR = DVRBuilder.build(this);
        }
        return mDVR;
    }

    public DaoSession getDaoSession() {
        return AppDatabaseTask.getDaoSession();
    }

    /**
     * True once the 360° renderer's assets are in place (AppAssetsTask).
     */
    public boolean getAvmFlag() {
        return new java.io.File(getFilesDir(), "common").exists();
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The screen opened last that is still open, or null.
     */
    public Activity getCurrentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * Stops the DVR's recording before the main screen lets its camera go.
     */
    public void sleep() {
        GlobalLogger.INSTANCE.info(TAG, "sleep", new Object[0]);
        cn.mellator.zt360.media.RecordManager.getInstance(this).stopRecord();
    }

    /**
     * Closes every screen and ends the process.
     */
    public void exit() {
        GlobalLogger.INSTANCE.info(TAG, "exit", new Object[0]);
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        Process.killProcess(Process.myPid());
    }
}
