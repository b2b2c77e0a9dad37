/*
 * Answers whether a URL's file is already downloaded and where it is stored. It also builds
 * okdownload tasks that save into the app's external cache directory, maps end causes to status
 * codes and text, and tracks progress per key. isDownload first asks okdownload for the task
 * status. Unless that status is COMPLETED, it falls back to the database record, which must match
 * the file on disk in size and in MD5-named file name; getDownLoadPath builds on that check to
 * return the recorded path. Every isDownload call creates a new task, so it also advances the
 * shared priority counter, and the progress map is the only instance state, reached through the
 * singleton.
 */
package cn.mellator.zt360.library.common.helper.download;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import app.log.GlobalLogger;

import cn.mellator.zt360.library.common.R;
import cn.mellator.zt360.library.common.bean.DownloadBean;
import cn.mellator.zt360.library.common.helper.db.DBHelper;

import com.blankj.utilcode.util.CacheDoubleUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.core.Util;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadHelper {
    private static final String sTag = "DownloadHelper";

    /**
     * Shared by all tasks: each createDownloadTask call hands out the current value and then
     * increments it, so the first task gets 1 and each later task a higher number.
     */
    private static int priority = 1;

    /**
     * Progress totals per key: set creates or replaces an entry, put only adds to an existing one,
     * and get reads a missing key as 0.
     */
    private final Map<Integer, Integer> map = new ConcurrentHashMap<>();

    /**
     * DownloadHelper instance single
     */
    private static volatile DownloadHelper instance;

    /**
     * Returns null both when isDownload says no and when it says yes but no database record
     * exists, for example when okdownload reports COMPLETED but no DownloadBean was saved.
     */
    public static String getDownLoadPath(String url) {
        boolean isDL = isDownload(url);
        GlobalLogger.INSTANCE.info(sTag,"isDownload(downloadUrl " + isDL,new Object[0]);
        if (isDL) {
            DownloadBean downloadBean = getDownloadInfo(url);
            if (null != downloadBean) {
                return downloadBean.getFilePath();
            }
        }
        return null;
    }

    public static DownloadBean getDownloadInfo(String url) {
        return DBHelper.getDownloadInfo(url);
    }

    /**
     * DownloadHelper instance
     */
    public static DownloadHelper getInstance() {
        if (instance == null) {
            synchronized (DownloadHelper.class) {
                if (instance == null) {
                    instance = new DownloadHelper();
                }
            }
        }
        return instance;
    }

    private static String getSavePath() {
        return Utils.getApp().getExternalCacheDir().getAbsolutePath();
    }

    /**
     * If the download is completed and MD5 for comparison to determine whether the success was
     *
     * @param downloadUrl url
     * @return true if downloaded
     */
    public static synchronized boolean isDownload(String downloadUrl) {
        // A fresh task is built only to query its status, and building it also uses up a priority
        // value.
        final DownloadTask downloadTask = createDownloadTask(downloadUrl);
        final StatusUtil.Status status = StatusUtil.getStatus(downloadTask);

        // COMPLETED returns true without checking the file record; any other status defers to the
        // database and file check.
        if (status != StatusUtil.Status.COMPLETED) {
            final boolean result = isMyDownload(downloadUrl);
            GlobalLogger.INSTANCE.info(sTag, "isDownload -> " + (result ? "已下载" : "未下载"), new Object[0]);
            return result;
        }

        GlobalLogger.INSTANCE.info(sTag, "isDownload -> status:" + status, new Object[0]);
        return true;
    }

    /**
     * The file name is MD5 comparison
     *
     * @param filePath file Path
     * @param md5      download MD5 filename
     * @return true equals  false not equals
     */
    private static boolean isEqMD5(String filePath, String md5) {
        File file = new File(filePath);
        // Compares only the part of the name before the first dot, ignoring case: a file named
        // AB12.apk matches md5 ab12, and so does ab12.v2.apk, because everything after the first
        // dot is dropped.
        String[] arr = file.getName().split("\\.");
        return arr[0].equalsIgnoreCase(md5);
    }

    /**
     * Determine whether the download has been completed by the size and MD5
     *
     * @param downloadUrl url
     * @return true downloaded
     */
    private static boolean isMyDownload(String downloadUrl) {
        DownloadBean info = DBHelper.getDownloadInfo(downloadUrl);
        boolean isSuccess = false;
        if (info != null) {
            GlobalLogger.INSTANCE.info(sTag, "isMyDownload -> " + info.toString(), new Object[0]);
            // Success needs the recorded path to pass both FileUtils checks (exists, length) against the recorded size,
            // and its file name to match the recorded MD5. A missing record gives false.
            if (FileUtils.isFileExists(info.getFilePath()) && FileUtils.getFileLength((info.getFilePath())) == info.getFileSize() && isEqMD5(info.getFilePath(), info.getMd5())) {
                isSuccess = true;
            }
        }
        return isSuccess;

    }

    /**
     * Get a download task
     *
     * @param url url
     * @return DownloadTask
     */
    public static DownloadTask createDownloadTask(String url) {

        String savePath = getSavePath();
        Uri dirUri = Uri.fromFile(new File(savePath));

        // the file name is taken from the response, which needs a file scheme uri
        if (!Util.isUriFileScheme(dirUri)) {
            throw new IllegalArgumentException("Uri isn't file scheme we can't let filename from response");
        }

        // The arguments are positional: the inline comments mark an 8 KB read buffer, a 32 KB
        // flush buffer, a 64 KB sync buffer, a sync every 2 seconds, and callbacks on the UI
        // thread at least 30 ms apart; the trailing unnamed values are passed as shown.
        DownloadTask task = new DownloadTask(
                url, // url
                dirUri,// path
                priority++,// priority
                8192, // readBuffSize
                32768,//flushBuffSize
                65536,   //syncBufferSize
                2_000,   //syncBufferIntervalMills
                true,   //autoCallbackToUIThread
                30,   //minIntervalMillisCallbackProcess
                null,    //headerMapFields
                null,
                true,
                false,
                Boolean.TRUE,
                1,
                false);

        GlobalLogger.INSTANCE.info(sTag, "createDownloadTask -> " + task.toString() + "", new Object[0]);
        return task;
    }


    /**
     * Maps an end cause to a string code: COMPLETED gives 100, CANCELED 98, FILE_BUSY 97,
     * SAME_TASK_BUSY 96 and PRE_ALLOCATE_FAILED 95. ERROR and any other cause give 99, and null
     * gives null rather than a code.
     */
    public static String status(EndCause status) {
        if (status == null) {
            return null;
        }
        String statusCode = "99";
        if (status == EndCause.COMPLETED) {
            statusCode = "100";
        } else if (status == EndCause.ERROR) {
            statusCode = "99";
        } else if (status == EndCause.CANCELED) {
            statusCode = "98";
        } else if (status == EndCause.FILE_BUSY) {
            statusCode = "97";
        } else if (status == EndCause.SAME_TASK_BUSY) {
            statusCode = "96";
        } else if (status == EndCause.PRE_ALLOCATE_FAILED) {
            statusCode = "95";
        } else {
            statusCode = "99";
        }
        return statusCode;
    }

    /**
     * Only COMPLETED gets the success string; every other cause, null included, gets the failure
     * text.
     */
    public static String statusText(Context context, EndCause status) {
        String text = context.getString(R.string.tv_download_failed);
        if (status == EndCause.COMPLETED) {
            text = context.getString(R.string.tv_download_successful);
        }
        return text;
    }

    public int get(Integer key) {
        Integer val = map.get(key);
        return val == null ? 0 : val;
    }

    /**
     * Adds only to an existing total: after set(5, 10), put(5, 20) leaves 30, while put(7, 3) does
     * nothing if key 7 was never set.
     */
    public void put(Integer key, int progress) {
        if (map.containsKey(key)) {
            Integer val = map.get(key);
            map.put(key, val + progress);
        }
    }

    public void set(Integer key, int progress) {
        map.put(key, progress);
    }

    /**
     * Reads the JSON object cached under the URL key, parses it into a string map and adds a state
     * entry holding the code from status. Returns null when nothing is cached, and a null cause
     * stores a null state.
     */
    public static Map<String,String> getDownloadInfo(String url, EndCause statusCode) {
        Map<String, String> map = null;
        String json = CacheDoubleUtils.getInstance().getString(url);
        if (!TextUtils.isEmpty(json)) {
            Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            map = GsonUtils.fromJson(json, type);
            map.put("state", DownloadHelper.status(statusCode));
        }
        return map;
    }
}
