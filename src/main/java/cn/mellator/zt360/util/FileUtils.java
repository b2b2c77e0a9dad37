package cn.mellator.zt360.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import app.log.GlobalLogger;

import cn.mellator.zt360.bean.VideoType;
import cn.mellator.zt360.bean.VideoFile;
import cn.mellator.zt360.dao.DaoSession;
import cn.mellator.zt360.dao.VideoFileDao;
import cn.mellator.zt360.util.alpha.AppDatabaseTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The app's own file helpers: copying the bundled assets into internal storage, deleting files and
 * folders, and removing a recorded clip together with its database record. Plain path helpers come
 * from AndroidUtilCode's FileUtils.
 */
public final class FileUtils {
    private static final String TAG = "FileUtils";

    private FileUtils() {
    }

    /**
     * Deletes a file, or a folder with everything in it. True when nothing is left at the path
     * (also when there was nothing to delete).
     */
    public static boolean delete(File file) {
        if (file == null) {
            return false;
        }
        if (!file.exists()) {
            return true;
        }
        return file.isDirectory() ? deleteDir(file) : file.delete();
    }

    /**
     * Deletes a folder and everything in it; false when some entry could not be deleted.
     */
    public static boolean deleteDir(File dir) {
        if (dir == null) {
            return false;
        }
        if (!dir.exists()) {
            return true;
        }
        if (!dir.isDirectory()) {
            return false;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                boolean ok = child.isDirectory() ? deleteDir(child) : child.delete();
                if (!ok) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    /**
     * Copies the asset folder assetDir (and its sub-folders) to filesDir/assetDir, overwriting
     * files already there. False when some file could not be copied.
     */
    public static boolean copyAssetsDir(Context context, String assetDir) {
        return copyAssets(context.getAssets(), assetDir, new File(context.getFilesDir(), assetDir));
    }

    private static boolean copyAssets(AssetManager assets, String assetPath, File dest) {
        String[] names;
        try {
            names = assets.list(assetPath);
        } catch (IOException e) {
            GlobalLogger.INSTANCE.warn(TAG, "list assets " + assetPath + " failed: " + e);
            return false;
        }
        if (names == null || names.length == 0) {
            // no children: assetPath is a file (an empty folder can't be told apart and is skipped)
            try (InputStream in = assets.open(assetPath)) {
                return writeStream(in, dest);
            } catch (IOException e) {
                GlobalLogger.INSTANCE.warn(TAG, "copy asset " + assetPath + " failed: " + e);
                return false;
            }
        }
        if (!dest.isDirectory() && !dest.mkdirs()) {
            return false;
        }
        boolean ok = true;
        for (String name : names) {
            ok &= copyAssets(assets, assetPath + "/" + name, new File(dest, name));
        }
        return ok;
    }

    /**
     * Copies a file, or a folder with everything in it, to dest. An existing dest file is replaced
     * only when listener agrees (a null listener always replaces).
     */
    public static boolean copy(File src, File dest, com.blankj.utilcode.util.FileUtils.OnReplaceListener listener) {
        return com.blankj.utilcode.util.FileUtils.copy(src, dest, listener);
    }

    /**
     * The text of the file at path (UTF-8) without trailing line breaks and spaces, or null when
     * it can't be read.
     */
    public static String readFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        try (InputStream in = new FileInputStream(path)) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            String text = new String(out.toByteArray(), java.nio.charset.StandardCharsets.UTF_8);
            int end = text.length();
            while (end > 0 && Character.isWhitespace(text.charAt(end - 1))) {
                end--;
            }
            return text.substring(0, end);
        } catch (IOException e) {
            GlobalLogger.INSTANCE.warn(TAG, "read " + path + " failed: " + e);
            return null;
        }
    }

    /**
     * The file name without its extension: "a/b/f_1.mp4" gives "f_1".
     */
    public static String getName(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }
        String name = new File(fileName).getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /**
     * Deletes a recorded clip and its database record. A locked clip (type 4) is kept: it has to
     * be unlocked first. False when the path is empty, the file is missing or locked.
     */
    public static boolean removeVideoFile(String path) {
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return false;
        }
        DaoSession session = AppDatabaseTask.getDaoSession();
        if (session != null) {
            VideoFileDao dao = session.getVideoFileDao();
            VideoFile record = dao.queryBuilder().where(VideoFileDao.Properties.Path.eq(path)).unique();
            if (record != null) {
                if (record.getType() == VideoType.LOCK) {
                    GlobalLogger.INSTANCE.warn(TAG, "Locked video files cannot be deleted: " + path);
                    return false;
                }
                dao.delete(record);
            }
        }
        return new File(path).delete();
    }

    private static boolean writeStream(InputStream in, File dest) throws IOException {
        File parent = dest.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return true;
    }
}
