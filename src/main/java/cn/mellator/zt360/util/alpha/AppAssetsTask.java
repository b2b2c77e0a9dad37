/*
 * Startup task that prepares files for the native avm library. On a new app version, or when the
 * common directory is missing, it deletes and recopies the common assets into internal storage,
 * records that in CameraDrawer.assets_flag and ensures a .car directory. It then ensures an avm
 * directory on external storage on every run. For the Jf channel it also copies params.bin one way
 * between /custom and that directory.
 */
package cn.mellator.zt360.util.alpha;

import android.app.Application;
import android.os.Environment;
import android.os.SystemClock;

import app.log.GlobalLogger;

import cn.mellator.zt360.library.common.helper.ChannelUtils;
import cn.mellator.zt360.library.common.helper.alpha.AbsTask;
import cn.mellator.zt360.ui.fragment.CameraDrawer;
import cn.mellator.zt360.util.AppUtils;
import cn.mellator.zt360.util.FileUtils;

import com.blankj.utilcode.util.ToastUtils;

import com.alibaba.android.alpha.Task;

import java.io.File;

public class AppAssetsTask extends AbsTask {
    private static final String TAG = "AppAssetsTask";

    static {
        // Runs when the class is initialised, so the native library is loaded before init can run,
        // and a missing library makes class loading fail.
        System.loadLibrary("avm");
    }

    public AppAssetsTask(String nodeName, Application application) {
        super(nodeName, application);
    }

    public static Task createTask(Application application) {
        return new AppAssetsTask("AppAssetsTask", application);
    }

    @Override
    public void init(Application application) {
        {
            File commonDir = new File(application.getFilesDir().getAbsolutePath() + File.separator + "common");
            File files;
            if (AppUtils.isNewAppVersion() || !commonDir.exists()) { //拷贝算法文件
                // Deleting first means files no longer in the assets do not remain from an older
                // copy.
                cn.mellator.zt360.util.FileUtils.delete(commonDir);
                long s = SystemClock.uptimeMillis();
                FileUtils.copyAssetsDir(application, "common");
                GlobalLogger.INSTANCE.info(tag(), "total time=" + (SystemClock.uptimeMillis() - s) + "ms", new Object[0]);
                // 1 marks that the assets were copied on this start; the else branch sets 0 when
                // the existing copy is kept.
                CameraDrawer.assets_flag = 1;
                files = new File(application.getFilesDir().getAbsolutePath() + File.separator + ".car");
                if (!files.exists()) {
                    files.mkdirs();
                }
            } else {
                CameraDrawer.assets_flag = 0;
            }
            // files is reassigned here, so whichever branch ran, it now names the external avm
            // directory, which is created if absent.
            files = new File(Environment.getExternalStorageDirectory() + File.separator + "avm");
            if (!files.exists()) {
                files.mkdirs();
            }

            if (ChannelUtils.Companion.isJfChannel()) {
                // keep params.bin in sync between /custom and external storage
                try {
                    File jfFile = new File("/custom" + File.separator + "params.bin");
                    File sdFile = new File(files.getAbsolutePath() + File.separator + "params.bin");

                    // Copies only toward the missing side: if both files exist, or neither,
                    // nothing is copied, so an existing file is never overwritten.
                    if (jfFile.exists() && !sdFile.exists()) {
                        GlobalLogger.INSTANCE.info("AppAssetsTask", "custom copy to sdcard result " + cn.mellator.zt360.util.FileUtils.copy(jfFile, sdFile, null), new Object[0]);
                    } else if (!jfFile.exists() && sdFile.exists()) {
                        GlobalLogger.INSTANCE.info("AppAssetsTask", "sdcard copy to custom result " + cn.mellator.zt360.util.FileUtils.copy(sdFile, jfFile, null), new Object[0]);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort(e.getMessage());
                }

            }

        }
        GlobalLogger.INSTANCE.info(TAG, "init: AppAssetsTask end", new Object[0]);
    }

    public AppAssetsTask(String nodeName, int threadPriority, Application application) {
        super(nodeName, threadPriority, application);
    }

    public AppAssetsTask(String nodeName, boolean executeInUiThread, Application application) {
        super(nodeName, executeInUiThread, application);
    }
}
