/*
 * Turns USB media eject and mount broadcasts into app bus events that stop or start recording. One
 * receiver is kept in RegistrationHolder, whose atomic flag makes register and unregister
 * idempotent; both do nothing on the Jf channel. A broadcast is dropped when the ACC reading is 0
 * or the package has no running task. An eject posts not-mounted and stops recording only if the
 * ejected volume's name matches the record path; a mount posts mounted and start-record only if
 * the mount path exists.
 */
package cn.mellator.zt360.ui.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import cn.mellator.zt360.common.DVRPreference;
import cn.mellator.zt360.library.common.helper.ChannelUtils;
import cn.mellator.zt360.library.common.helper.UDiskHelper;
import cn.mellator.zt360.util.AppUtils;
import cn.mellator.zt360.util.Constant;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.log.GlobalLogger;

public class StorageReceiver extends BroadcastReceiver {

    /**
     * Package name searched for among running tasks before any broadcast is handled.
     */
    public static final String PACK_NAME = "cn.mellator.zt360";
    public static final String sTag = "StorageReceiver";

    /**
     * Process-wide registration state: the flag decides whether register creates a new receiver,
     * and instance keeps the last one created, even after unregister.
     */
    public static final class RegistrationHolder {
        public static final AtomicBoolean registered = new AtomicBoolean(false);

        public static StorageReceiver instance;
    }

    /**
     * 注册广播
     */
    public static StorageReceiver register(Context context) {
        if (ChannelUtils.Companion.isJfChannel()) return null;
        StorageReceiver instance;
        // getAndSet lets only the first caller since the last unregister create and register a
        // receiver; later calls just return the stored one.
        if (!RegistrationHolder.registered.getAndSet(true)) {
            RegistrationHolder.instance = new StorageReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_MEDIA_EJECT);
            filter.addAction(Intent.ACTION_MEDIA_MOUNTED);
            // 必须要有此行，否则无法收到广播
            filter.addDataScheme("file");
            context.registerReceiver(RegistrationHolder.instance, filter);
            GlobalLogger.INSTANCE.info(sTag, "register successful.");
            instance = RegistrationHolder.instance;
        } else {
            GlobalLogger.INSTANCE.info(sTag, "already registered.");
            instance = RegistrationHolder.instance;
        }
        return instance;
    }

    private boolean checkUsbPathExist(String usbPath) {
        return FileUtils.isFileExists(usbPath);
    }

    /**
     * An ACC reading of 0 is the mode in which broadcasts are ignored.
     */
    private boolean isAccMode() {
        int current = AppUtils.readAcc();
        GlobalLogger.INSTANCE.info(sTag, "current acc=" + current);
        return current == 0;
    }

    /**
     * 解除注册广播
     */
    public static void unregister(Context context) {
        if (ChannelUtils.Companion.isJfChannel()) return;
        // Unregisters only if the flag was set, so a repeated call never passes an unregistered
        // receiver to unregisterReceiver, which would throw IllegalArgumentException.
        if (RegistrationHolder.registered.getAndSet(false)) {
            context.unregisterReceiver(RegistrationHolder.instance);
            GlobalLogger.INSTANCE.info(sTag, "unregister successful.");
        } else {
            GlobalLogger.INSTANCE.info(sTag, "unregistered.");
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // This gate runs before the action is read, so both eject and mount are dropped while it
        // holds.
        if (isAccMode() || !isRunning(context, PACK_NAME)) {
            GlobalLogger.INSTANCE.warn(sTag, PACK_NAME + " is not running.");
            return;
        }
        String action = intent.getAction();
        //如果udisk未挂载，停下录制
        if (!TextUtils.isEmpty(action) && Intent.ACTION_MEDIA_EJECT.equals(action)) {
            String plugOutPath = intent.getData().getPath();
            GlobalLogger.INSTANCE.info(sTag, "receiver--ACTION_MEDIA_EJECT  " + plugOutPath);
            // Not-mounted is posted on every eject, before and regardless of the record-path
            // check.
            Constant.BusTag.postUsbMounted(false);
            postStopRecord(context, plugOutPath);
        } else if (!TextUtils.isEmpty(action) && Intent.ACTION_MEDIA_MOUNTED.equals(action)) {
            String plugInPath = intent.getData().getPath();
            GlobalLogger.INSTANCE.info(sTag, "receiver--ACTION_MEDIA_MOUNTED" + plugInPath);
            // A mount whose path is not found on disk is only logged; no bus event is sent.
            if (checkUsbPathExist(plugInPath)) {
                GlobalLogger.INSTANCE.info(sTag, "receiver--ACTION_MEDIA_MOUNTED");
                Constant.BusTag.postUsbMounted(true);
                Constant.BusTag.postStartRecord();
            } else {
                GlobalLogger.INSTANCE.warn(sTag, "receiver path not exist=" + plugInPath);
            }
        }
    }

    private void postStopRecord(Context context, String plugOutPath) {
        File file = new File(plugOutPath);
        GlobalLogger.INSTANCE.info(sTag, "plugOutPath=" + plugOutPath + ", name=" + file.getName());
        String recordPath = DVRPreference.getInstance(context).getRecordPath();
        GlobalLogger.INSTANCE.info(sTag, "recordPath=" + recordPath);
        // Only the last path segment of the ejected volume is compared, e.g. "/mnt/media_rw/usb1"
        // gives "usb1", so ejecting a drive whose name does not match the record path leaves
        // recording running.
        if (UDiskHelper.isSamePath(recordPath, file.getName())) {
            Constant.BusTag.postStopRecord();
        }
    }

    /**
     * 判断app是否存活
     */
    public boolean isRunning(Context context, String appPackageName) {
        boolean isAppRunning = false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Checks at most 100 running tasks; a match on either the top or the base activity's
        // package counts as running.
        List<ActivityManager.RunningTaskInfo> info = am.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo taskInfo : info) {
            if (taskInfo.topActivity.getPackageName().equals(appPackageName) || taskInfo.baseActivity.getPackageName().equals(appPackageName)) {
                isAppRunning = true;
                GlobalLogger.INSTANCE.info(sTag, taskInfo.topActivity.getPackageName() + " info.baseActivity.getPackageName()=" + taskInfo.baseActivity.getPackageName());
                break;
            }
        }
        GlobalLogger.INSTANCE.info(sTag, "cn.mellator.zt360...isAppRunning..." + isAppRunning);
        return isAppRunning;
    }
}
