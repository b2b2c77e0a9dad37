package lifecycle;

import android.app.Application;
import android.content.Context;

import cn.mellator.zt360.library.common.helper.CommonHelper;

/**
 * Holds the application for code that has no Context. AppUtilTask fills {@link #app} and
 * {@link #hostContext} once at startup; the static getters read {@link CommonHelper} first (set by
 * CommonHelper.init) and fall back to the filled instance, so both names give the same
 * application.
 */
public final class AppContextHolder {

    private static final AppContextHolder INSTANCE = new AppContextHolder();

    public Application app;

    public Application hostContext;

    private AppContextHolder() {
    }

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    /** The application, or null before CommonHelper.init and AppUtilTask have run. */
    public static Application getApplication() {
        Application application = CommonHelper.getApplication();
        return application != null ? application : INSTANCE.app;
    }

    public static Context getContext() {
        return getApplication();
    }
}
