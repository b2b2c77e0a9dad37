/*
 * Shared holder of the application, refreshed on each get call from AppContextHolder, or from
 * Utils.getApp when that holder has none yet; after get, application and context hold the same
 * object.
 */
package upgrader;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

import lifecycle.AppContextHolder;

/**
 * 更新模块取应用上下文的入口，取自 {@link AppContextHolder}
 */
public final class AppHolder {

    private static final AppHolder INSTANCE = new AppHolder();

    public Application application;
    public Context context;

    private AppHolder() {
    }

    public static AppHolder get() {
        Application app = AppContextHolder.getApplication();
        if (app == null) {
            app = Utils.getApp(); // 启动任务还没跑时的兜底
        }
        INSTANCE.application = app;
        INSTANCE.context = app;
        return INSTANCE;
    }
}
