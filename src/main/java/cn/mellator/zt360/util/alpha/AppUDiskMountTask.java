/*
 * Startup task that registers the USB receiver. When read-external-storage permission is already
 * granted, it also copies logo files from the available U-disk paths through DefaultLogoImpl and
 * ToolbarViewCopy. Without the permission only the receiver is registered, and this task does not
 * retry the copy.
 */
package cn.mellator.zt360.util.alpha;

import android.Manifest;
import android.app.Application;

import app.log.GlobalLogger;

import cn.mellator.zt360.library.common.helper.UDiskHelper;
import cn.mellator.zt360.library.common.helper.alpha.AbsTask;
import cn.mellator.zt360.ui.receiver.UsbReceiver;
import cn.mellator.zt360.widget.logo.DefaultLogoImpl;
import cn.mellator.zt360.widget.toolbar.ToolbarViewCopy;

import com.blankj.utilcode.util.PermissionUtils;

import com.alibaba.android.alpha.Task;

import java.util.List;

public class AppUDiskMountTask extends AbsTask {
    private static final String TAG = "AppUDiskMountTask";

    public AppUDiskMountTask(String nodeName, Application application) {
        super(nodeName, application);
    }

    public static Task createTask(Application application) {
        return new AppUDiskMountTask("AppUDiskMountTask", application);
    }

    @Override
    public void init(Application application) {
        // The receiver is registered before the permission check, so USB events are handled even
        // when the startup copy is skipped.
        UsbReceiver.registerReceiver(application);

        if (PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            DefaultLogoImpl defaultLogo = new DefaultLogoImpl();
            // The path list is read once and passed to both copiers, so both see the same set of
            // disks.
            List<String> paths = UDiskHelper.getAvailableUDiskPaths();
            defaultLogo.onExecuteCopyLogoWithFactoryDir(paths);
            new ToolbarViewCopy().onExecuteCopyLogoWithFactoryDir(paths);
        }

        GlobalLogger.INSTANCE.info(TAG, "init: ", new Object[0]);
    }

    public AppUDiskMountTask(String nodeName, int threadPriority, Application application) {
        super(nodeName, threadPriority, application);
    }

    public AppUDiskMountTask(String nodeName, boolean executeInUiThread, Application application) {
        super(nodeName, executeInUiThread, application);
    }
}
