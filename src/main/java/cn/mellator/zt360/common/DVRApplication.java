/*
 * Application start-up runs these steps in order: logging, the exception helper, the utility
 * library, the bus subscriber table, then the company, task, account and log-report helpers. The
 * bus table is filled in through reflection into the utility library's bus singleton, once per
 * process. Screens add and remove themselves from one list, so the newest screen can be found and
 * every screen can be closed by exit(). The DVR and the database session come from getDVR() and
 * getDaoSession() rather than being held from start-up.
 */
package cn.mellator.zt360.common;

import android.app.Activity;
import android.app.Application;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

import app.log.GlobalLogger;
import app.log.LoggerConfig;
import com.blankj.utilcode.util.BusUtils;

import cn.mellator.zt360.dao.DaoSession;
import cn.mellator.zt360.dvr.BaseDVR;
import cn.mellator.zt360.dvr.DVRBuilder;
import cn.mellator.zt360.library.common.account.UserManager;
import cn.mellator.zt360.library.common.constant.Constant;
import cn.mellator.zt360.module.shop.config.LogConfig;
import cn.mellator.zt360.util.LogMessage;
import cn.mellator.zt360.util.LogMessageReport;
import cn.mellator.zt360.util.alpha.AppDatabaseTask;
import cn.mellator.zt360.util.alpha.TaskHelper;
import cn.mellator.zt360.util.factory.HideCompanyUtil;
import cn.mellator.zt360.util.handler.GlobalHandlerExceptionHelper;

import jesse.common.logger.LogLevel;
import jesse.common.logger.XLoggerFactory;

/**
 * The app's Application: runs the start-up tasks, keeps the screens that are open (BaseActivity
 * registers each one) and holds the DVR, which is built on first use.
 */
public class DVRApplication extends Application {
    private static final String TAG = "DVRApplication";

    /**
     * Null until onCreate runs.
     */
    public static DVRApplication sInstance;
    /**
     * Set by RecordActivity.onDestroy and read by its next onCreate.
     */
    public static boolean mainActivityDestroyed = false;

    /** The bus keeps its table for the whole process. */
    private static boolean sBusesRegistered;

    /**
     * Kept in the order screens were added, so the last entry is the newest.
     */
    private final List<Activity> activities = new ArrayList<>();
    /**
     * Null until the first getDVR() call.
     */
    private BaseDVR mDVR;

    public static DVRApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        // Logging is configured before any other start-up step runs.
        XLoggerFactory.init(new LoggerConfig(Constant.XLOG_PATH, Constant.XLOG_CACHE_PATH, true, LogLevel.DEBUG,
                "zt360", "", false, 7), new LogConfig());
        GlobalHandlerExceptionHelper.init();
        // on the main thread: the utility library's activity tracking needs a looper
        com.blankj.utilcode.util.Utils.init(this);
        // Registered during start-up, before the screens whose subscriber methods the table names
        // are created.
        registerBuses();
        HideCompanyUtil.init(this);
        TaskHelper.start(this);
        UserManager.Companion.get().init(this);
        new LogMessage(this, new LogMessageReport()).start();
        GlobalLogger.INSTANCE.info(TAG, "onCreate: started", new Object[0]);
    }

    /**
     * The subscriber table that the utility library's bus build plugin would generate: each
     * Constant.BusTag tag joined to the method that handles it (tag, class, method, parameter
     * type, sticky).
     */
    private static synchronized void registerBuses() {
        if (sBusesRegistered) {
            return;
        }
        // Set before the reflective calls, so a failure below is not retried by a later call.
        sBusesRegistered = true;
        String record = "cn.mellator.zt360.ui.activity.RecordActivity";
        // An empty parameter type marks a handler that takes no argument. Sticky rows also get
        // events that were posted before they subscribed.
        String[][] table = {
                {"start_record", record, "eventStartRecord", "boolean", "true"},
                {"stop_record", record, "eventStopRecord", "", "false"},
                {"video_restart", record, "eventRestartRecord", "", "false"},
                {"camera_release_acc", record, "eventCameraRelease", "boolean", "false"},
                {"finish_activity", record, "eventFinishActivity", "boolean", "false"},
                {"background_activity", record, "eventBackgroundApp", "", "false"},
                {"left_fragment", record, "eventLeftFragment", "cn.mellator.zt360.util.Constant$BusViewBean", "true"},
                {"camera_capture", record, "setVisibilityCameraCapture", "boolean", "true"},
                {"camera_screen", record, "setVisibilityCameraScreen", "boolean", "true"},
                {"top_view", record, "setVisibilityTopView", "boolean", "true"},
                {"toolbar_position", record, "setToolbarPosition", "boolean", "true"},
                {"flag_show_project_dialog", record, "showProjectDialog", "", "false"},
                {"u_disk_error", record, "showUDiskErrorDialog", "", "false"},
                {"flat_dvr_recorder_status", record, "receiveDvrRecordStatus", "boolean", "false"},
                {"on_frame_available", record, "onFrameAvailable", "", "false"},
                {"avm_init_success", record, "avmInitSuccess", "", "false"},
                {"flag_activate_success", record, "onActivateSuccess", "", "false"},
                {"flag_left_drive_hand", record, "onLeftDriveHand", "", "false"},
                {"flag_right_drive_hand", record, "onRightDriveHand", "", "false"},
                {"flag_camera_frame_error", "cn.mellator.zt360.ui.activity.helper.recorder.DefaultRecorderImpl",
                        "onCameraFrameError", "", "false"},
        };
        try {
            // The bus singleton and its registerBus method are looked up reflectively, and
            // setAccessible below lets them be called even if they are not public.
            java.lang.reflect.Method instance = BusUtils.class.getDeclaredMethod("getInstance");
            java.lang.reflect.Method register = BusUtils.class.getDeclaredMethod("registerBus", String.class,
                    String.class, String.class, String.class, String.class, boolean.class, String.class, int.class);
            instance.setAccessible(true);
            register.setAccessible(true);
            // The receiver is null because getInstance is static.
            Object bus = instance.invoke(null);
            for (String[] row : table) {
                // The parameter name is "value" only when the handler takes an argument. Every row
                // runs on the MAIN thread mode and passes 0 as the last int.
                register.invoke(bus, row[0], row[1], row[2], row[3], row[3].isEmpty() ? "" : "value",
                        Boolean.parseBoolean(row[4]), "MAIN", 0);
            }
        } catch (ReflectiveOperationException e) {
            // A failure ends onCreate with this exception, so the app does not start with a partly
            // filled bus table.
            throw new IllegalStateException("bus table", e);
        }
    }

    /**
     * Synchronized so that concurrent first calls build only one DVR.
     */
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
        // Only checks that the "common" folder exists under the app's files directory.
        return new java.io.File(getFilesDir(), "common").exists();
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        // Removing a screen that is not in the list does nothing.
        activities.remove(activity);
    }

    /**
     * The screen opened last that is still open, or null.
     */
    public Activity getCurrentActivity() {
        // With screens A then B added and B removed, this returns A.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * Stops the DVR's recording before the main screen lets its camera go.
     */
    public void sleep() {
        GlobalLogger.INSTANCE.info(TAG, "sleep", new Object[0]);
        // Stops through RecordManager; the DVR held in mDVR is not touched here.
        cn.mellator.zt360.media.RecordManager.getInstance(this).stopRecord();
    }

    /**
     * Closes every screen and ends the process.
     */
    public void exit() {
        GlobalLogger.INSTANCE.info(TAG, "exit", new Object[0]);
        // Loops over a copy, so a removeActivity call during the loop cannot disturb it.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // finish() only asks a screen to close, so screens may not reach onDestroy before the
        // process ends here.
        Process.killProcess(Process.myPid());
    }
}
