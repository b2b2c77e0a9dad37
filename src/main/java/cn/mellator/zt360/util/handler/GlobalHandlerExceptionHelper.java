/*
 * Installs a process-wide uncaught-exception handler. It logs the full stack trace, notes whether
 * the failure was a missing host, and asks the log uploader to send logs now. It then hands
 * main-thread crashes to the handler that was installed before it.
 */
package cn.mellator.zt360.util.handler;

import android.os.Looper;

import androidx.annotation.NonNull;

import app.util.CommonUtils;

import cn.mellator.zt360.module.shop.helper.log.LogHelper;

import com.blankj.utilcode.util.ThrowableUtils;
import com.blankj.utilcode.util.Utils;

import java.net.UnknownHostException;

import jesse.common.logger.upload.UploadIntentService;

public class GlobalHandlerExceptionHelper implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "GlobalHandlerExceptionHelper";
    /**
     * The handler that was the default when init ran. It is null if none was set.
     */
    public Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler;

    // 构造函数私有化
    private GlobalHandlerExceptionHelper(Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler) {
        this.defaultUncaughtExceptionHandler = defaultUncaughtExceptionHandler;
    }

    // 初始化方法
    public static void init() {
        // 获得默认的异常捕获器
        Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // The previous default is captured before it is replaced, so uncaughtException can still
        // forward to it.
        Thread.setDefaultUncaughtExceptionHandler(new GlobalHandlerExceptionHelper(defaultHandler));
    }

    @Override
    public void uncaughtException(@NonNull Thread t, @NonNull Throwable e) {
        CommonUtils.logError(TAG, ThrowableUtils.getFullStackTrace(e));
        // Only the thrown exception itself is checked, not its causes. A wrapped
        // UnknownHostException therefore logs the general message.
        if (e instanceof UnknownHostException) {
            LogHelper.d("无网络");
        } else {
            LogHelper.d("发生异常");
        }
        // 上传log
        UploadIntentService.uploadNow(Utils.getApp());
        // A dead main thread leaves the app frozen, so that crash goes on to the saved handler;
        // an exception on another thread ends only that thread.
        if (defaultUncaughtExceptionHandler != null && t == Looper.getMainLooper().getThread()) {
            defaultUncaughtExceptionHandler.uncaughtException(t, e);
        }
    }
}
