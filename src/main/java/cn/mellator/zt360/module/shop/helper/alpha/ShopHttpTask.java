/*
 * Startup task that configures the shared HttpHelper instance with a newly built
 * DefaultHttpFactory. createTask yields a task named "ShopHttpTask" from the two-argument
 * constructor, and the other constructors only forward priority or UI-thread choice to AbsTask.
 * init builds the factory and then hands it to HttpHelper.config, logging before each step.
 */
package cn.mellator.zt360.module.shop.helper.alpha;

import android.app.Application;

import cn.mellator.zt360.library.common.helper.alpha.AbsTask;
import cn.mellator.zt360.library.common.helper.http.DefaultHttpFactory;
import cn.mellator.zt360.library.common.helper.http.HttpHelper;

import app.log.GlobalLogger;

import com.alibaba.android.alpha.Task;

public class ShopHttpTask extends AbsTask {
    public ShopHttpTask(String name, Application application) {
        super(name, application);
    }

    public static Task createTask(Application application) {
        return new ShopHttpTask("ShopHttpTask", application);
    }

    @Override
    public void init(Application context) {
        GlobalLogger.INSTANCE.debug(this.tag(), "init http factory");
        DefaultHttpFactory defaultHttpFactory = new DefaultHttpFactory();
        GlobalLogger.INSTANCE.debug(this.tag(), "init http config");
        // ShopDetailViewModel obtains its ShopService through this same HttpHelper instance.
        HttpHelper.getInstance().config(defaultHttpFactory);
    }

    public ShopHttpTask(String name, int priority, Application application) {
        super(name, priority, application);
    }

    public ShopHttpTask(String name, boolean isInUiThread, Application application) {
        super(name, isInUiThread, application);
    }
}
