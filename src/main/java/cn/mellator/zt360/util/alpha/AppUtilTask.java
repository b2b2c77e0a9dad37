/*
 * Startup task that initialises shared helpers in a fixed order. CommonHelper comes first, then
 * the process-wide AppContextHolder, which also gets activity lifecycle callbacks. The app file
 * directory and GSY configuration follow, and an acc clear runs last; its result is only logged.
 */
package cn.mellator.zt360.util.alpha;

import android.app.Application;

import app.log.GlobalLogger;

import cn.mellator.zt360.library.common.helper.CommonHelper;
import cn.mellator.zt360.library.common.helper.alpha.AbsTask;
import cn.mellator.zt360.util.AppUtils;
import cn.mellator.zt360.util.StorageUtils;
import cn.mellator.zt360.util.config.GSYConfig;

import com.alibaba.android.alpha.Task;

import lifecycle.AppContextHolder;
import lifecycle.AppLifecycleCallbacks;

public class AppUtilTask extends AbsTask {
    private static final String TAG = "AppUtilTask";

    public AppUtilTask(String nodeName, Application application) {
        super(nodeName, application);
    }

    public static Task createTask(Application application) {
        return new AppUtilTask("AppUtilTask", application);
    }

    @Override
    public void init(Application application) {
        GlobalLogger.INSTANCE.info(TAG, "app version=3.2.10.240426_238", new Object[0]);
        //初始化工具类
        CommonHelper.init(application);
        //工具类
        AppContextHolder holder = AppContextHolder.getInstance();
        // Fills the holder once per process; a second run of this task throws here before any
        // holder field is replaced.
        if (holder.app != null) {
            throw new IllegalStateException("Initialize only once!");
        }
        if (application == null) {
            throw new IllegalArgumentException("hostContext can not be null!");
        }
        // Both fields take the application context cast to Application, so they hold the same
        // object.
        holder.app = (Application) application.getApplicationContext();
        holder.hostContext = (Application) application.getApplicationContext();
        holder.app.registerActivityLifecycleCallbacks(new AppLifecycleCallbacks(holder));
        GlobalLogger.INSTANCE.info(TAG, "setAppFileDir start");
        StorageUtils.setAppFileDir();
        GlobalLogger.INSTANCE.info(TAG, "setAppFileDir end");
        //初始化GSYconfig
        GSYConfig.init(application);
        int ret = AppUtils.clearAcc(application);
        // A clearAcc result of 0 is logged as success and any other value as failure; neither
        // outcome stops startup.
        GlobalLogger.INSTANCE.info(TAG, "init. clear acc " + (ret == 0 ? "success" : "failed"));
    }

    public AppUtilTask(String nodeName, int threadPriority, Application application) {
        super(nodeName, threadPriority, application);
    }

    public AppUtilTask(String nodeName, boolean executeInUiThread, Application application) {
        super(nodeName, executeInUiThread, application);
    }
}
