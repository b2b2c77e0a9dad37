package cn.mellator.zt360.module.shop;

import android.app.Application;

import cn.mellator.zt360.module.shop.helper.alpha.ShopUtilTask;

import startup.BaseTask;
import startup.StartupManager;

public class ModuleShopApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        BaseTask moduleShopTask = ShopUtilTask.createTask(this);
        StartupManager startupManager = StartupManager.getInstance(this);
        if (moduleShopTask == null) {
            throw new IllegalArgumentException("project is null");
        }
        // The task is stored under key 3 before start(). The null check above keeps a null task
        // from being stored.
        startupManager.tasks.put(3, moduleShopTask);
        StartupManager.getInstance(this).start();
    }

}
