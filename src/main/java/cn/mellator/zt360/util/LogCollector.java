/*
 * Compresses the local error log file and uploads the archive to a log server as a hand-built
 * multipart/form-data POST, reporting the outcome through toasts and log lines. getInstance lazily
 * creates one shared LogCollector, whose constructor fixes the log file path from LogReader
 * constants. uploadErrorFile checks the log file, rebuilds the zip and names it with a date-based
 * key. It then hands everything to realUploadFile, which streams the request over
 * HttpURLConnection and calls the RequestListener on the same thread before returning. Either
 * listener outcome clears the upload flag, and success also deletes files at LogReader paths,
 * including the zip.
 */
package cn.mellator.zt360.util;

import callback.RequestListener;
import toast.ToastHelper;
import app.log.GlobalLogger;
import app.util.CommonUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class LogCollector {
    public static final String TAG = LogCollector.class.getSimpleName();

    /**
     * volatile is needed by the double-checked locking in getInstance, so that another thread
     * never sees a partly constructed instance.
     */
    private volatile static LogCollector mLogCollector;
    private volatile boolean mUploadLog;
    private boolean mCatchLog;
    private final int mUploadProgress;
    private final File mLogFile;

    public static final String LOCAL_ACTION_STATUS = "com.quamedex.log.collector.status";
    private static final String NEW_ERROR_LOG_URL = cn.mellator.zt360.library.common.constant.Constant.server("http://log-server.example/log/uploadErrorLog");
    public static final String NEW_ERROR_LOG_URL_ALI = cn.mellator.zt360.library.common.constant.Constant.server("http://log-bucket.example");

    private LogCollector() {
        mLogFile = new File(LogReader.LOG_ROOT_PATH + LogReader.LOG_FILE_PATH);
        mUploadProgress = 0;
        mCatchLog = false;
        mUploadLog = false;
    }

    public static LogCollector getInstance() {
        // The first check skips locking once the instance exists. The second, made under the class
        // lock, stops two threads that both saw null from each creating an instance.
        if (mLogCollector == null) {
            synchronized (LogCollector.class) {
                if (mLogCollector == null) {
                    mLogCollector = new LogCollector();
                }
            }
        }
        return mLogCollector;
    }

    public boolean isCollecting() {
        return mCatchLog;
    }


    public synchronized void stop() {
        mCatchLog = false;
        CommonUtils.logError(TAG, "上传");
    }


    public void uploadErrorFile() {
        // The plain log file must exist. A missing file, or a directory at that path, ends in the
        // no-log-file toast without any network call.
        if (mLogFile != null && mLogFile.exists() && mLogFile.isFile()) {
            File file = new File(LogReader.LOG_ROOT_PATH + LogReader.LOG_FILE_ZIP_PATH);
            // A zip from an earlier run is removed first, so the existence check below reflects
            // only this compression attempt.
            if (file.exists()) {
                file.delete();
            }
            try {
                ZipUtils.ZipFolder(LogReader.LOG_ROOT_PATH + LogReader.LOG_FILE_PATH, LogReader.LOG_ROOT_PATH + LogReader.LOG_FILE_ZIP_PATH);
            } catch (Exception e) {
                e.printStackTrace();
                // A partial archive left by a failed compression is deleted, which sends control
                // to the missing-zip toast instead of uploading it.
                file.delete();
            }
            if (file.exists() && file.isFile()) {
                mUploadLog = true;
                HashMap<String, String> params = new HashMap<>();
                Date date = new Date();

                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                // Uploads are grouped by day: the archive is stored under
                // zt360-log/<yyyy-MM-dd>/<zip file name>.
                params.put("key", "zt360-log/" + format.format(date) + "/" + file.getName());
                HashMap<String, File> files = new HashMap<>();
                files.put("file", file);
                CommonUtils.logError(TAG, "上传Log日志文件: " + file);

                ToastHelper.show("开始上传日志文件.", false);
                // The call is synchronous: realUploadFile completes the whole network exchange and
                // runs one listener method before returning. uploadErrorFile therefore blocks for
                // as long as the upload takes, and it cannot run on Android's main thread, where
                // network access is refused.
                realUploadFile(NEW_ERROR_LOG_URL_ALI, file, params, files, new RequestListener<String>() {
                    @Override
                    public void onSuccess(String result) {
                        CommonUtils.logError(TAG, "文件上传结果" + result);
                        FileUtil.deleteFile(LogReader.ROOT_PATH + LogReader.LOG_FILE_PATH);
                        FileUtil.deleteFile(LogReader.LOG_ROOT_PATH + LogReader.LOG_FILE_ZIP_PATH);
                        ToastHelper.show("日志上传成功", false);
                        mUploadLog = false;
                    }

                    @Override
                    public void onFailure(Exception ex) {
                        CommonUtils.logError(TAG, "文件上传失败：" + ex);
                        ex.printStackTrace();
                        ToastHelper.show("日志上传失败，请稍后重试！", false);
                        mUploadLog = false;
                    }
                });
            } else {
                ToastHelper.show("日志压缩文件不存在", false);
            }
        } else {
            ToastHelper.show("当前没有日志文件", false);
        }
    }

    private static final String LINE_BREAK = "\r\n";

    /**
     * Builds the multipart body by hand and reports the result to listener: onSuccess with the
     * response text for a 200 or 204 reply, onFailure otherwise. The bytes sent come from params
     * and files, not from uploadFile.
     */
    private static void realUploadFile(String requestURL, File uploadFile, Map<String, String> params, Map<String, File> files, RequestListener<String> listener) {
        HttpURLConnection conn = null;
        DataOutputStream ds = null;
        BufferedReader reader = null;
        InputStream inputStream = null;        // 输入流
        InputStreamReader inputStreamReader = null;           //输入流读取器
        String result = null;

        try {
            URL url = new URL(requestURL);
            // A random UUID as boundary makes it very unlikely that the delimiter appears inside
            // the file bytes, where it would end the part early.
            String boundary = UUID.randomUUID().toString();
            conn = (HttpURLConnection) url.openConnection();
            // 300 * 1000 ms allows five minutes for connecting and five for each read.
            conn.setReadTimeout(300 * 1000);
            // Chunked streaming with length 0 uses the default chunk size and sends the body as it
            // is written, instead of buffering the whole zip to compute Content-Length.
            conn.setChunkedStreamingMode(0);
            conn.setConnectTimeout(300 * 1000);
            // Allow Inputs
            conn.setDoInput(true);
            // Allow Outputs
            conn.setDoOutput(true);
            // Don't use a cached copy.
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("connection", "keep-alive");
            conn.setRequestProperty("Charsert", "UTF-8");
            conn.setRequestProperty("Origin-Flag", "car");
            conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);

            // Each text field becomes one part: a --boundary line, its headers, an empty line, the
            // value and a closing CRLF. The params from uploadErrorFile hold only key, so one part
            // is written.
            StringBuilder sb = new StringBuilder();
            if (params != null) {
                for (Map.Entry<String, String> m : params.entrySet()) {
                    sb.append("--");
                    sb.append(boundary);
                    sb.append(LINE_BREAK);

                    sb.append("Content-Disposition: form-data; name=\"" +
                            m.getKey() + "\"" + LINE_BREAK);
                    sb.append("Content-Type: text/plain; charset=" + "UTF-8" + LINE_BREAK);
                    sb.append("Content-Transfer-Encoding: 8bit" + LINE_BREAK);
                    sb.append(LINE_BREAK);
                    sb.append(m.getValue());
                    sb.append(LINE_BREAK);
                }
            }

            //发送正文部分
            ds = new DataOutputStream(conn.getOutputStream());
            ds.write(sb.toString().getBytes());

            /**
             * 二进制部分
             */
            if (files != null) {
                for (Map.Entry<String, File> m : files.entrySet()) {

                    StringBuilder sb3 = new StringBuilder();
                    sb3.append("Content-Disposition: form-data; name=\"" + m.getKey() + "\"; filename=\"" + m.getValue().getName())
                            .append("\"" + LINE_BREAK);
                    String params3 = "--" + boundary + LINE_BREAK
                            + sb3.toString()
                            + "Content-Type: application/octet-stream; charset=" + "UTF-8"
                            + LINE_BREAK + LINE_BREAK;
                    ds.write(params3.getBytes());

                    InputStream is = new FileInputStream(m.getValue());
                    byte[] bytes = new byte[1024];
                    String filepath = m.getValue().getAbsolutePath();
                    long filesize = m.getValue().length();
                    int len = 0;
                    int currentlen = 0;
                    try {
                        // Copies in 1024-byte blocks, and currentlen is a running total, so a
                        // 2,500-byte zip logs 1024, 2048 and then 2500.
                        while ((len = is.read(bytes)) != -1) {
                            ds.write(bytes, 0, len);
                            currentlen += len;
                            GlobalLogger.INSTANCE.info(TAG, "当前进度 " + currentlen);
                        }
                        CommonUtils.logError(TAG, "写流完成");
                    } finally {
                        // The inner finally closes the file even when a write to the connection
                        // fails mid-copy; the exception still reaches the outer catch.
                        is.close();
                    }
                    ds.write(LINE_BREAK.getBytes());
                }
            }
            /**
             * 最后的分界线
             */
            byte[] end_data = ("--" + boundary + "--" + LINE_BREAK).getBytes();
            //写上结尾标识
            ds.write(end_data);
            // The closing delimiter, the boundary followed by --, ends the body; flushing sends
            // the last chunk so that the server can reply.
            ds.flush();

            String absolutePath = uploadFile.getAbsolutePath();
            //得到响应码
            int res = conn.getResponseCode();
            CommonUtils.logError(TAG, "响应码" + res);
            // For status codes of 400 and above HttpURLConnection.getInputStream throws, so those
            // replies reach the catch block and onFailure. The else branch below handles other
            // codes, such as 201.
            inputStream = conn.getInputStream();
            inputStreamReader = new InputStreamReader(inputStream);
            reader = new BufferedReader(inputStreamReader);

            StringBuilder buffer = new StringBuilder();
            // Only 200 and 204 count as success; a 204 has no body, so onSuccess receives an empty
            // string.
            if (res == 200 || res == 204) {
                String line;
                while ((line = reader.readLine()) != null) {
                    buffer.append(line);
                }
                result = buffer.toString();
                listener.onSuccess(result);
            } else {
                listener.onFailure(new Exception("fail. response code:" + conn.getResponseCode()));
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Failures from URL parsing through reading the response are reported to the listener
            // through onFailure.
            listener.onFailure(e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
            CommonUtils.closeQuietly(ds);
            CommonUtils.closeQuietly(reader);
            CommonUtils.closeQuietly(inputStreamReader);
            CommonUtils.closeQuietly(inputStream);
        }
    }
}
