/*
 * Static helpers that push the app to the back or bring it forward, keep one integer as text in a
 * hidden file under the app's external data folder, send a voice broadcast, and check version,
 * process and storage-permission state. writeAcc, readAcc and clearAcc all go through getAccFile.
 * The decimal text one call writes is what the next read parses from its first line, and after a
 * delete readAcc returns -1. isNewAppVersion saves the installed version code as a side effect, so
 * a second call right after a true result returns false.
 */
package cn.mellator.zt360.util;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.log.GlobalLogger;
import app.util.CommonUtils;
import cn.mellator.zt360.common.DVRApplication;
import cn.mellator.zt360.ui.activity.RecordActivity;
import cn.mellator.zt360.ui.fragment.setting.impl.ViewSettingImpl;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Sink;
import okio.Source;

import pub.devrel.easypermissions.EasyPermissions;

public class AppUtils {
    private static final String sTag = "AppUtils";

    /**
     * When the app is in front and the record screen is on top, that screen's whole task moves
     * behind others. For any other top activity, or none, the activity stays in place and the home
     * screen is launched over it. A failure to start home is only logged.
     */
    public static void backgroundApp() {
        Activity topActivity = ActivityUtils.getTopActivity();
        GlobalLogger.INSTANCE.info(sTag, "backgroundApp topActivity " + topActivity);
        // When the isAppForeground() check fails, the method returns here and neither branch runs.
        if (!com.blankj.utilcode.util.AppUtils.isAppForeground()) {
            return;
        }
        if (topActivity instanceof RecordActivity) {
            GlobalLogger.INSTANCE.info(sTag, "moveTaskToBack");
            topActivity.moveTaskToBack(true);
        } else {
            try {
                Intent launchHome = new Intent(Intent.ACTION_MAIN);
                launchHome.addCategory(Intent.CATEGORY_HOME);
                launchHome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ActivityUtils.startActivity(launchHome);
            } catch (Exception e) {
                CommonUtils.logError(sTag, "backgroundApp " + e.getMessage());
            }
        }
    }

    /**
     * Replaces the file contents with the decimal text of acc and no newline. For example, 3 is
     * stored as "3", which readAcc reads back as 3. IO errors are printed and swallowed, so the
     * caller gets no sign of failure.
     */
    public static void writeAcc(int acc) {
        File accFile = getAccFile();
        GlobalLogger.INSTANCE.info(sTag, "write acc path=" + accFile.getAbsolutePath() + ", acc=" + acc);
        // Creates the file and any missing parent folders first, so opening the sink has a target.
        FileUtils.createOrExistsFile(accFile);
        try (Sink s3Sink = Okio.sink(accFile)) {
            BufferedSink bufferedSink = Okio.buffer(s3Sink);
            bufferedSink.writeUtf8(acc + "");
            bufferedSink.flush();
            bufferedSink.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Single location shared by writeAcc, readAcc and clearAcc.
     */
    private static File getAccFile() {
        File dir = new File("/sdcard/Android/data/cn.mellator.zt360");
        return new File(dir, ".acc");
    }

    /**
     * Returns the stored number, or -1 when the file does not exist, -2 for empty or null-like text,
     * -3 when the file is not found, -4 for other IO errors, and -5 for text that is not an
     * integer. A stored value from -1 to -5 can't be told apart from these codes.
     */
    public static int readAcc() {
        File accFile = getAccFile();
        if (!FileUtils.isFileExists(accFile)) {
            return -1;
        }
        // The catch order is required: FileNotFoundException is a kind of IOException, so catching
        // it first is what yields -3 rather than -4.
        try (Source s3Source = Okio.source(accFile)) {
            BufferedSource bufferedSource = Okio.buffer(s3Source);
            /*读取第一行*/
            // Without a newline, all buffered bytes are taken as the line. When size is zero,
            // content stays null and the method returns -2.
            String content = bufferedSource.readUtf8Line();
            GlobalLogger.INSTANCE.info(sTag, "read acc=" + content);
            bufferedSource.close();
            // Matching is exact. " null" or "nuLL" falls through to parseInt and gives -5, as does
            // a number with a trailing space such as "7 ".
            if (TextUtils.isEmpty(content) || "null".equals(content) || "Null".equals(content)
                    || "NULL".equals(content) || "None".equals(content) || "NONE".equals(content)) {
                return -2;
            }
            return Integer.parseInt(content);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return -3;
        } catch (IOException e) {
            e.printStackTrace();
            return -4;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return -5;
        }
    }

    /**
     * Returns 0 once the delete has been attempted. The delete result is not checked, so 0 does not
     * prove the file is gone. Returns -1 without touching the file when the permission is missing.
     */
    public static int clearAcc(Context context) {
        if (EasyPermissions.hasPermissions(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            FileUtils.delete(getAccFile());
            return 0;
        } else {
            return -1;
        }
    }

    /**
     * Broadcasts only when the steering-start view setting is off; startUpWithVoiceAppNow skips
     * that check.
     */
    public static void startUpWithVoiceApp(Context context) {
        if (!ViewSettingImpl.getInstance().getSteeringStart()) {
            startUpWithVoiceAppNow(context);
        }
    }

    public static void startUpWithVoiceAppNow(Context context) {
        context.sendBroadcast(new Intent("com.quamedex.action.call.lyra.voice"));
        GlobalLogger.INSTANCE.info(sTag, "start up the voice app.");
    }

    public static void foregroundApp() {
        foregroundApp(false);
    }

    /**
     * Starts the app's launch intent with REORDER_TO_FRONT, so an existing instance of that
     * activity is brought forward rather than stacked again. The two extras carry
     * turnToCameraScreen and a fixed true for the launched activity to read.
     */
    public static void foregroundApp(boolean turnToCameraScreen) {
        GlobalLogger.INSTANCE.info(sTag, "app enter the foreground");
        Intent launchIntent = IntentUtils.getLaunchAppIntent(Utils.getApp().getPackageName());
        launchIntent.putExtra("hide_all_dialog", turnToCameraScreen);
        launchIntent.putExtra("auto_start_activity_flag", true);
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        DVRApplication.sInstance.getApplicationContext().startActivity(launchIntent);
    }

    /**
     * Returns false only when some process at foreground importance lists this package in its
     * pkgList. A null or empty process list, or no match, counts as background.
     */
    public static boolean isAppIsInBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        boolean isInBackground = true;
        if (appProcesses != null && !appProcesses.isEmpty()) {
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for (String activeProcess : appProcess.pkgList) {
                        if (activeProcess.equals(context.getPackageName())) {
                            isInBackground = false;
                        }
                    }
                }
            }

        }
        GlobalLogger.INSTANCE.info(sTag, "app is in background:" + isInBackground);
        return isInBackground;
    }

    /** Saves and reports the current version code when none is stored or it is newer than the stored one */
    public static boolean isNewAppVersion() {
        int appVersionCode = SPHelper.getAppVersion();
        int realAppVersionCode = com.blankj.utilcode.util.AppUtils.getAppVersionCode();
        GlobalLogger.INSTANCE.info(sTag, "appVersionCode:" + appVersionCode + ", realAppVersionCode:" + realAppVersionCode);
        // A stored -1 is taken as no earlier record. For example, stored 5 and installed 6 saves 6
        // and returns true, while stored 6 and installed 5 returns false and keeps 6.
        if (appVersionCode == -1 || realAppVersionCode > appVersionCode) {
            SPHelper.setAppVersion(realAppVersionCode);
            return true;
        }
        return false;
    }

    /**
     * True when either storage permission is granted, so write access alone also passes.
     */
    public static boolean isReadableOrWriteable() {
        return PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
                || PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
