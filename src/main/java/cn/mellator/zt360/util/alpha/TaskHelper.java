package cn.mellator.zt360.util.alpha;

import android.app.Application;

import cn.mellator.zt360.module.shop.helper.alpha.ShopHttpTask;
import cn.mellator.zt360.module.shop.helper.alpha.ShopUtilTask;

import task.BaseTask;
import task.TaskDispatcher;
import task.TaskProject;

/**
 * Builds the startup task project, starts it, and blocks the caller until every task has finished.
 */
public class TaskHelper {
    private static final String TAG = "TaskHelper";

    /**
     * 启动所有的alpha项目的线程
     */
    public static void start(Application application) {
        BaseTask appBuglyTask = AppBuglyTask.createTask(application);                   //bugly工具
        BaseTask appUtilTask = AppUtilTask.createTask(application);                     //应用工具
        BaseTask appUDiskMountTask = AppUDiskMountTask.createTask(application);         //U盘挂载
        BaseTask appShopUtilTask = ShopUtilTask.createTask(application);                //商店配置
        BaseTask appShopHttpTask = ShopHttpTask.createTask(application);                //商店HTTP初始化
        BaseTask appDvrTask = AppDvrTask.createTask(application);                       //DVR机器初始化
        BaseTask appAssetsTask = AppAssetsTask.createTask(application);                 //拷贝AVM算法资源文件
        BaseTask appDatabaseTask = AppDatabaseTask.createTask(application);             //初始化数据库
        BaseTask appBroadcastTask = AppBroadcastTask.createTask(application);           //注册广播
        TaskProject.Builder builder = new TaskProject.Builder();
        //app所需的service要不要在这里创建
        builder.add(appDatabaseTask);
        builder.add(appUtilTask);
        builder.add(appUDiskMountTask);
        builder.add(appBuglyTask);
        builder.add(appShopUtilTask);
        builder.add(appShopHttpTask);
        builder.add(appDvrTask);
        builder.add(appAssetsTask);
        builder.add(appBroadcastTask);
        // attach the last added task to the start task when no position was set
        if (!builder.positionSet) {
            BaseTask cacheTask = builder.cacheTask;
            if (cacheTask != null) {
                builder.startTask.addSuccessor(cacheTask);
            }
        }
        // The project is read before reset() is called on the builder.
        TaskProject project = builder.project;
        builder.reset();
        TaskDispatcher dispatcher = TaskDispatcher.getInstance(application);
        if (project == null) {
            throw new IllegalArgumentException("project is null");
        }
        // Registered under key 3 in the dispatcher's project map. Any project already stored there
        // is replaced.
        dispatcher.projects.put(3, project);
        TaskDispatcher.getInstance(application).start();
        // block until all startup tasks have finished
        TaskDispatcher waitingDispatcher = TaskDispatcher.getInstance(application);
        // Waits in a loop until startupFinished is set. An interrupt is only printed and the wait
        // continues, so this never returns early. A task that never finishes blocks the caller
        // forever.
        synchronized (TaskDispatcher.waitLock) {
            while (!waitingDispatcher.startupFinished) {
                try {
                    TaskDispatcher.waitLock.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
