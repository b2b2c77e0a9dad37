/*
 * Startup task that prepares shared utilities. In init it keeps the first Application it is given,
 * then initializes the utilcode Utils, DBHelper and the RxJava global error handler. createTask
 * builds a task named "ShopUtilTask", and the remaining constructors forward priority or UI-thread
 * settings to AbsTask.
 */
package cn.mellator.zt360.module.shop.helper.alpha;

import android.app.Application;

import cn.mellator.zt360.library.common.helper.alpha.AbsTask;
import cn.mellator.zt360.library.common.helper.db.DBHelper;
import cn.mellator.zt360.module.shop.config.RxJavaGlobalHandlerException;

import com.blankj.utilcode.util.Utils;

import app.log.GlobalLogger;

import com.alibaba.android.alpha.Task;

import java.util.concurrent.atomic.AtomicBoolean;

public class ShopUtilTask extends AbsTask {
    private static final String TAG = "ShopUtilTask";

    /**
     * Static, so it is shared by every instance of this task.
     */
    private static volatile Application _application;
    private static final AtomicBoolean isInited = new AtomicBoolean(false);

    public ShopUtilTask(String name, Application application) {
        super(name, application);
    }

    public static Task createTask(Application application) {
        return new ShopUtilTask("ShopUtilTask", application);
    }

    @Override
    public void init(Application context) {
        GlobalLogger.INSTANCE.debug(tag(), "init http");
        // getAndSet lets only the first init call store its Application, even across threads; the
        // three initializers below run on every call.
        if (!isInited.getAndSet(true)) {
            _application = context;
        }

        Utils.init(context);
        DBHelper.init(context);
        RxJavaGlobalHandlerException.init(context);
        GlobalLogger.INSTANCE.debug("ShopUtilTask", "init: ");
    }

    public ShopUtilTask(String name, int priority, Application application) {
        super(name, priority, application);
    }

    public ShopUtilTask(String name, boolean isInUiThread, Application application) {
        super(name, isInUiThread, application);
    }
}
