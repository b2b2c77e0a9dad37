/*
 * Gives ApiObserver default handlers: business failures are logged as warnings, and successful
 * responses are ignored unless a subclass overrides onResponse. Errors are logged with their full
 * stack trace.
 */
package cn.mellator.zt360.library.common.helper.http;

import app.log.GlobalLogger;
import app.util.CommonUtils;

import com.blankj.utilcode.util.ThrowableUtils;

/**
 *
 * Default api observer that logs failures
 *
 */
public abstract class DefaultApiObserver<T> extends ApiObserver<T> {

    private static final String sTag = "DefaultApiObserver";

    @Override
    public void onFail(T t, String failMessage) {
        GlobalLogger.INSTANCE.warn(sTag, "onFail: " + failMessage, new Object[0]);
    }

    @Override
    public void onResponse(T responseT) {

    }

    @Override
    public void onFailure(Throwable e) {
        CommonUtils.logError(sTag, "onFailure: " + ThrowableUtils.getFullStackTrace(e));
        // The error is converted by NetworkExceptionHandler and the result is only logged; nothing
        // is passed back to the caller.
        ResponseException responseException = NetworkExceptionHandler.handlerException(e);
        GlobalLogger.INSTANCE.warn(sTag,"" + responseException.toString(), new Object[0]);
    }
}
