/*
 * Installed as RxJava's global error handler, it receives errors that RxJava cannot deliver to a
 * subscriber. It logs the full stack trace and a short message, then calls
 * UploadIntentService.uploadNow with the stored application.
 */
package cn.mellator.zt360.module.shop.config;

import android.app.Application;

import app.util.CommonUtils;
import cn.mellator.zt360.module.shop.helper.log.LogHelper;

import com.blankj.utilcode.util.ThrowableUtils;

import io.reactivex.rxjava3.functions.Consumer;

import java.net.UnknownHostException;

import jesse.common.logger.upload.UploadIntentService;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public class RxJavaGlobalHandlerException implements Consumer<Throwable> {

    private final static String TAG = "RxJavaGlobalHandlerException";
    public Application application;

    private RxJavaGlobalHandlerException(Application application) {
        this.application = application;
    }

    /**
     * Replaces any earlier global handler; errors raised before this call never reach accept.
     */
    public static void init(Application application) {
        RxJavaPlugins.setErrorHandler(new RxJavaGlobalHandlerException(application));
    }

    @Override
    public void accept(Throwable throwable) {
        CommonUtils.logError(TAG, ThrowableUtils.getFullStackTrace(throwable));
        // A failed host lookup gets a no-network message, and every other error gets a generic
        // one.
        if (throwable instanceof UnknownHostException) {
            LogHelper.d("无网络");
        } else {
            LogHelper.d("发生RxJava全局异常");
        }
        UploadIntentService.uploadNow(application);
    }
}
