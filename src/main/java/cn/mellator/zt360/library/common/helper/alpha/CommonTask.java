/*
 * Concrete AbsTask whose init does nothing, so running it only logs its timing; createTask builds
 * one named CommonTask through the name-only constructor.
 */
package cn.mellator.zt360.library.common.helper.alpha;

import android.app.Application;

import com.alibaba.android.alpha.Task;

public class CommonTask extends AbsTask {

    public CommonTask(String name, Application application) {
        super(name, application);
    }

    public CommonTask(String name, int priority, Application application) {
        super(name, priority, application);
    }

    public CommonTask(String name, boolean isAsync, Application application) {
        super(name, isAsync, application);
    }

    public static Task createTask(Application application) {
        return new CommonTask("CommonTask", application);
    }

    @Override
    public void init(Application application) {
    }

}
