/*
 * Application that, after super.onCreate, adds the shop utility task to AlphaManager as a project
 * for all processes, then starts the manager; the project is added before start is called.
 */
package cn.mellator.zt360.module.shop;

import android.app.Application;

import cn.mellator.zt360.module.shop.helper.alpha.ShopUtilTask;

import com.alibaba.android.alpha.AlphaManager;
import com.alibaba.android.alpha.Task;

public class ModuleShopApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Task moduleShopTask = ShopUtilTask.createTask(this);
        AlphaManager.getInstance(this).addProject(moduleShopTask, AlphaManager.ALL_PROCESS_MODE);
        AlphaManager.getInstance(this).start();
    }

}
