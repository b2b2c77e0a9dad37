/*
 * Startup task that sets up Bugly crash reporting and tags reports with a fixed app version, the
 * ZT360 channel and the device id as user id.
 */
package cn.mellator.zt360.util.alpha;

import android.app.Application;

import app.log.GlobalLogger;

import cn.mellator.zt360.library.common.helper.alpha.AbsTask;
import cn.mellator.zt360.library.common.helper.device.DeviceHelper;

import com.tencent.bugly.crashreport.CrashReport;

import com.alibaba.android.alpha.Task;

public class AppBuglyTask extends AbsTask {
    private static final String TAG = "AppBuglyTask";

    public AppBuglyTask(String nodeName, Application application) {
        super(nodeName, application);
    }

    public static Task createTask(Application application) {
        return new AppBuglyTask("AppBuglyTask", application);
    }

    @Override
    public void init(Application application) {
        // The false argument turns off Bugly's debug mode; the version, channel and user id set
        // after this call apply to reports collected from then on.
        CrashReport.initCrashReport(application, "YOUR_BUGLY_APP_ID", false);
        CrashReport.setAppVersion(application, "3.2.10.240426");
        CrashReport.setAppChannel(application, "ZT360");
        CrashReport.setUserId(DeviceHelper.getDeviceId());
        GlobalLogger.INSTANCE.info(TAG, "init: ", new Object[0]);
    }

    public AppBuglyTask(String nodeName, int threadPriority, Application application) {
        super(nodeName, threadPriority, application);
    }

    public AppBuglyTask(String nodeName, boolean executeInUiThread, Application application) {
        super(nodeName, executeInUiThread, application);
    }
}
