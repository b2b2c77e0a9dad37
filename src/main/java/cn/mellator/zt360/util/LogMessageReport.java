/*
 * Sends log-related HTTP requests with OkHttp: an acknowledgement that a log request was received,
 * and a zipped log upload as multipart form data. Both methods build a request, enqueue it on the
 * shared client and return at once, so results arrive later on OkHttp's callback threads and are
 * only logged. uploadLog compresses the given file or directory into log.zip beside it before
 * sending, and deletes that archive after a successful response.
 */
package cn.mellator.zt360.util;

import android.util.Log;

import cn.mellator.zt360.library.common.constant.Constant;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ZipUtils;

import util.Logger;

import java.io.File;
import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class LogMessageReport {

    private final String TAG = LogMessageReport.class.getSimpleName();
    private final OkHttpClient okHttpClient;
    
    {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(15, TimeUnit.SECONDS);
        builder.writeTimeout(15, TimeUnit.SECONDS);
        builder.readTimeout(15, TimeUnit.SECONDS);
        // callTimeout bounds each whole call to 15 seconds, including the time spent writing the
        // zip. A larger upload over a slow link therefore fails through onFailure even when each
        // read and write stays within its own limit.
        builder.callTimeout(15, TimeUnit.SECONDS);
        okHttpClient = builder.build();
    }

    public final void reportReceiveLogMessage(String logId) {
        // logId is appended as it is, without URL encoding.
        String url = Constant.Api.REPORT_APP_LOG_RECEIPT_URL + "?logId=" + logId;
        Request.Builder builder = new Request.Builder();
        builder.addHeader("Origin-Flag", "car");
        // OkHttp refuses a POST without a body, so an empty byte array with no media type is sent.
        builder.method("POST", RequestBody.create(null, new byte[0]));
        builder.url(url);
        Request request = builder.build();
        Call call = okHttpClient.newCall(request);
        Callback callback = new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                // body.string() reads the whole reply and closes it, which releases the
                // connection.
                Log.i(TAG, "reportReceiveLogMessage result " + (body == null ? null : body.string()));
            }
        };
        call.enqueue(callback);
    }

    public final void uploadLog(String logId, File logFile) {
        if (!logFile.exists()) {
            Logger.warn(TAG, logFile + "文件不存在");
            return;
        }

        File logFileParent = logFile.getParentFile();
        // The archive is placed beside the source, so /sdcard/zt360/xlog yields
        // /sdcard/zt360/log.zip.
        final File zipFile = new File((logFileParent == null ? null : logFileParent.getPath()) + "/log.zip");
        try {
            boolean zipResult = ZipUtils.zipFile(logFile, zipFile);

            // A false result from the zip step stops here without any network call; an IOException
            // goes to the catch below instead.
            if (!zipResult) {
                Logger.warn(TAG, logFile + "文件压缩失败");
                return;
            }

            final RequestBody logRequestBody;
            {
                MultipartBody.Builder builder = new MultipartBody.Builder();
                builder.setType(MultipartBody.FORM);
                // 添加日志 id
                builder.addFormDataPart("logId", logId);
                // 添加文件
                builder.addPart(
                        MultipartBody.Part.createFormData("logFile", zipFile.getName(),
                                RequestBody.create(MediaType.parse("multipart/form-data"), zipFile)));
                logRequestBody = builder.build();
            }
            final Request request;
            {
                String url = Constant.Api.UPLOAD_APP_LOG_URL;
                Request.Builder builder = new Request.Builder();
                // A new random UUID is generated for each upload, so the header value differs on
                // every request.
                builder.addHeader("Authorization", "Client-ID " + UUID.randomUUID());
                builder.url(url);
                builder.method("POST", logRequestBody);
                request = builder.build();
            }
            Call call = okHttpClient.newCall(request);
            Callback callback = new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Logger.warn(TAG, "日志上报失败 " + e.getMessage());
                    e.printStackTrace();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    ResponseBody body = response.body();
                    Logger.info(TAG, "upload log result " + (body == null ? null : body.string()));
                    // The delete runs only on a 2xx response, so after a failure the archive stays for
                    // the next request to overwrite.
                    if (response.isSuccessful()) {
                        FileUtils.delete(zipFile);
                    }
                }
            };
            call.enqueue(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
