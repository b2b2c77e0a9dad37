/*
 * Builds one Alpha project from the app's startup tasks, including the two shop tasks, and runs
 * it. Each task comes from its createTask factory and is added to the builder in turn. The project
 * is registered for all processes, started, and then the calling thread waits until every task has
 * finished.
 */
package cn.mellator.zt360.util.alpha;

import android.app.Application;

import cn.mellator.zt360.module.shop.helper.alpha.ShopHttpTask;
import cn.mellator.zt360.module.shop.helper.alpha.ShopUtilTask;

import com.alibaba.android.alpha.AlphaManager;
import com.alibaba.android.alpha.Project;
import com.alibaba.android.alpha.Task;

public class TaskHelper {
    private static final String TAG = "TaskHelper";

    /**
     * 启动所有的alpha项目的线程
     */
    public static void start(Application application) {
        Task appBuglyTask = AppBuglyTask.createTask(application);                   //bugly工具
        Task appUtilTask = AppUtilTask.createTask(application);                     //应用工具
        Task appUDiskMountTask = AppUDiskMountTask.createTask(application);         //U盘挂载
        Task appShopUtilTask = ShopUtilTask.createTask(application);                //商店配置
        Task appShopHttpTask = ShopHttpTask.createTask(application);                //商店HTTP初始化
        Task appDvrTask = AppDvrTask.createTask(application);                       //DVR机器初始化
        Task appAssetsTask = AppAssetsTask.createTask(application);                 //拷贝AVM算法资源文件
        Task appDatabaseTask = AppDatabaseTask.createTask(application);             //初始化数据库
        Task appBroadcastTask = AppBroadcastTask.createTask(application);           //注册广播
        Project.Builder builder = new Project.Builder();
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
        // ALL_PROCESS_MODE registers the project for every process, so any process that calls this
        // method runs these tasks.
        AlphaManager.getInstance(application).addProject(builder.create(), AlphaManager.ALL_PROCESS_MODE);
        AlphaManager.getInstance(application).start();
        // block until all startup tasks have finished
        AlphaManager.getInstance(application).waitUntilFinish();
    }
}
