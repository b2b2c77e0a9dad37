/*
 * Base for alpha startup tasks. Each constructor passes its name, priority or async flag to Task
 * and keeps the Application. run calls the subclass's init with that Application, then logs how
 * long init took under tag(). Subclasses implement only init.
 */
package cn.mellator.zt360.library.common.helper.alpha;

import android.app.Application;
import android.os.SystemClock;

import app.log.GlobalLogger;

import com.alibaba.android.alpha.Task;

public abstract class AbsTask extends Task {

    private final Application sApplication;

    public AbsTask(String name, Application application) {
        super(name);
        sApplication = application;
    }

    public AbsTask(String name, int priority, Application application) {
        super(name, priority);
        sApplication = application;
    }

    public AbsTask(String name, boolean isAsync, Application application) {
        super(name, isAsync);
        sApplication = application;
    }

    @Override
    public void run() {
        long uptimeMillis = SystemClock.uptimeMillis();
        init(sApplication);
        GlobalLogger.INSTANCE.info(tag(), "cost time " + (SystemClock.uptimeMillis() - uptimeMillis) + "ms");
    }

    public abstract void init(Application application);

    public final String tag() {
        // Falls back to the class's simple name when the task was created with a null name.
        return mName == null ? getClass().getSimpleName() : mName;
    }
}
