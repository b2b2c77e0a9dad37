package cn.mellator.zt360.util;

import android.os.StatFs;
import android.text.TextUtils;

import app.log.GlobalLogger;

import cn.mellator.zt360.ui.activity.file.FMType;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * Files of the recorder: the app's own directory, photos, free space, and locking clips (moving
 * them between the "front" and "lock" folders, f_ and l_ names).
 */
public final class StorageUtils {
    private static final String TAG = "StorageUtils";

    private StorageUtils() {
    }

    /**
     * Makes sure the app's external files directory (Android/data/&lt;package&gt;/files) exists,
     * or its internal one when there is no external storage.
     */
    public static void setAppFileDir() {
        File dir = Utils.getApp().getExternalFilesDir(null);
        if (dir == null) {
            dir = Utils.getApp().getFilesDir();
        }
        boolean ok = FileUtils.createOrExistsDir(dir);
        GlobalLogger.INSTANCE.info(TAG, "app file dir " + dir + " ready=" + ok);
    }

    /**
     * Writes the camera's JPEG bytes to path, creating its folder; false when there is no path or
     * data or the write fails.
     */
    public static boolean savePicture(String path, byte[] jpeg) {
        if (TextUtils.isEmpty(path) || jpeg == null) {
            GlobalLogger.INSTANCE.warn(TAG, "savePicture: no path or data, path=" + path);
            return false;
        }
        boolean ok = FileIOUtils.writeFileFromBytesByStream(path, jpeg);
        GlobalLogger.INSTANCE.info(TAG, "savePicture " + path + " (" + jpeg.length + " bytes) ok=" + ok);
        return ok;
    }

    /**
     * Free bytes on the storage holding path, or -1 when it cannot be read.
     */
    public static long getAvailableSpace(String path) {
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return -1;
        }
        try {
            return new StatFs(path).getAvailableBytes();
        } catch (IllegalArgumentException e) {
            GlobalLogger.INSTANCE.warn(TAG, "getAvailableSpace " + path + ": " + e);
            return -1;
        }
    }

    /**
     * Moves &lt;dir&gt;/front/f_x into &lt;dir&gt;/lock/l_x.
     */
    public static boolean lockFile(String path) {
        return move(path, FMType.NORMAL, FMType.LOCK);
    }

    /**
     * Moves &lt;dir&gt;/lock/l_x back into &lt;dir&gt;/front/f_x.
     */
    public static boolean unlockFile(String path) {
        return move(path, FMType.LOCK, FMType.NORMAL);
    }

    private static boolean move(String path, FMType from, FMType to) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File src = new File(path);
        File parent = src.getParentFile();
        if (!src.isFile() || parent == null || parent.getParentFile() == null) {
            GlobalLogger.INSTANCE.warn(TAG, "cannot move " + path);
            return false;
        }
        String name = src.getName();
        if (name.startsWith(from.getPrefix())) {
            name = to.getPrefix() + name.substring(from.getPrefix().length());
        }
        File destDir = new File(parent.getParentFile(), to.getPath());
        FileUtils.createOrExistsDir(destDir);
        File dest = new File(destDir, name);
        boolean ok = src.renameTo(dest);
        GlobalLogger.INSTANCE.info(TAG, "move " + src + " -> " + dest + " ok=" + ok);
        return ok;
    }
}
