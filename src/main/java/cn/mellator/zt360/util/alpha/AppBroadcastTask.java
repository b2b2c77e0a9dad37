/*
 * Startup task that registers BroadcastAccReceiver and StorageReceiver against the application,
 * then logs that it finished; it keeps no state of its own.
 */
package cn.mellator.zt360.util.alpha;

import android.app.Application;

import app.log.GlobalLogger;

import cn.mellator.zt360.library.common.helper.alpha.AbsTask;
import cn.mellator.zt360.ui.receiver.StorageReceiver;
import cn.mellator.zt360.util.broadcast.BroadcastAccReceiver;

import com.alibaba.android.alpha.Task;

public class AppBroadcastTask extends AbsTask {
    public AppBroadcastTask(String nodeName, Application application) {
        super(nodeName, application);
    }

    /**
     * Names the node after the class; TaskHelper uses this factory rather than the constructors.
     */
    public static Task createTask(Application application) {
        return new AppBroadcastTask("AppBroadcastTask", application);
    }

    @Override
    public void init(Application application) {
        BroadcastAccReceiver.register(application);
        StorageReceiver.register(application);
        GlobalLogger.INSTANCE.info("AppBroadcastTask", "init: AppBroadcastTask end", new Object[0]);
    }

    public AppBroadcastTask(String nodeName, int threadPriority, Application application) {
        super(nodeName, threadPriority, application);
    }

    public AppBroadcastTask(String nodeName, boolean executeInUiThread, Application application) {
        super(nodeName, executeInUiThread, application);
    }
}
