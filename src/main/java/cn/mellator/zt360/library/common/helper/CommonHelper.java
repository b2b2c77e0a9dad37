/*
 * Holds the Application from the first init call so that other code can reach it statically. Later
 * init calls are ignored, and getApplication returns null until init has run.
 */
package cn.mellator.zt360.library.common.helper;

import android.app.Application;

public class CommonHelper {

    private volatile static Application application;

    public static void init(Application app) {
        synchronized (CommonHelper.class) {
            if (CommonHelper.application == null) {
                CommonHelper.application = app;
            }
        }
    }

    public static Application getApplication() {
        return application;
    }
}
