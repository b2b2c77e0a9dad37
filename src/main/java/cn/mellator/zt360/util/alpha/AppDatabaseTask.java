/*
 * Startup task that opens the greenDAO database dvr.db and keeps its session in a static field for
 * getDaoSession, then initialises ObjectBox. If ObjectBox initialisation throws, it empties the
 * objectbox directory under the files dir and initialises again. Once a box store exists it sets
 * the car model, and it hands the application to DownloadRepositoryImpl.
 */
package cn.mellator.zt360.util.alpha;

import android.app.Application;

import app.log.GlobalLogger;

import cn.mellator.zt360.dao.DaoMaster;
import cn.mellator.zt360.dao.DaoSession;
import cn.mellator.zt360.library.common.helper.alpha.AbsTask;

import cn.mellator.zt360.util.FileUtils;
import com.blankj.utilcode.util.Utils;

import com.alibaba.android.alpha.Task;

import java.io.File;

import app.download.DownloadRepositoryImpl;
import cn.mellator.zt360.car.model.CarModelInitializer;
import database.BoxStoreHolder;
import db.ObjectBoxHelper;

import org.greenrobot.greendao.database.Database;

public class AppDatabaseTask extends AbsTask {
    /**
     * volatile so a session written on the task's thread is seen by other threads calling
     * getDaoSession; it stays null until init runs.
     */
    private static volatile DaoSession mDaoSession = null;
    public static final boolean ENCRYPTED = false;
    private static final String TAG = "AppDatabaseTask";

    public AppDatabaseTask(String nodeName, Application application) {
        super(nodeName, application);
    }

    public static Task createTask(Application application) {
        return new AppDatabaseTask("AppDatabaseTask", application);
    }

    public static DaoSession getDaoSession() {
        return mDaoSession;
    }

    @Override
    public void init(Application application) {
        // The session is created before ObjectBox, so a greenDAO failure here ends init before any
        // ObjectBox work.
        Database db = new DaoMaster.DevOpenHelper(application, "dvr.db").getWritableDb();
        mDaoSession = new DaoMaster(db).newSession();
        try {
            ObjectBoxHelper.init(application);
        } catch (Exception e) {
            File file = new File(Utils.getApp().getFilesDir(), "objectbox");
            GlobalLogger.INSTANCE.info("MyCar", "obj path=" + file, new Object[0]);
            // clear the objectbox directory before retrying
            if (file.exists() && file.isDirectory()) {
                File[] children = file.listFiles();
                if (children != null && children.length != 0) {
                    for (File child : children) {
                        // A file that fails to delete, or a directory deleteDir cannot remove,
                        // stops the loop and leaves the remaining children in place.
                        if (child.isFile() ? !child.delete() : child.isDirectory() && !FileUtils.deleteDir(child)) {
                            break;
                        }
                    }
                }
            }
            // This second init sits outside any try, so a repeated failure propagates out of init.
            ObjectBoxHelper.init(application);
            e.printStackTrace();
        }
        DownloadRepositoryImpl.appContext = application;
        // the current car model again, or the default one at first start (needs the store)
        if (BoxStoreHolder.boxStore != null) {
            CarModelInitializer.Companion.set();
        }

        GlobalLogger.INSTANCE.info(TAG, "init: AppDatabaseTask end", new Object[0]);
    }

    public AppDatabaseTask(String nodeName, int threadPriority, Application application) {
        super(nodeName, threadPriority, application);
    }

    public AppDatabaseTask(String nodeName, boolean executeInUiThread, Application application) {
        super(nodeName, executeInUiThread, application);
    }
}
