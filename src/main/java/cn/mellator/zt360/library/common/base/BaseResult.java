package cn.mellator.zt360.library.common.base;

import android.os.Bundle;

/**
 * 服务端返回的统一结构: {"code": "0", "msg": "...", "success": true, "data": {...}}
 *
 * Gson fills code, msg, success and data from the response body. extra is transient, so it is
 * never read from or written to JSON; callers use it to attach local values (for example the
 * exchange code that was rejected) to a result they pass on.
 */
public class BaseResult<T> {

    /**
     * Code used by {@link #failure(Throwable)}: the unknown-error code of NetworkExceptionHandler.
     */
    private static final String FAILURE_CODE = "1000";

    private String code;

    private String msg;

    private boolean success;

    private T data;

    private transient Bundle extra;

    public BaseResult(String code, String msg, boolean success, Bundle extra) {
        this.code = code;
        this.msg = msg;
        this.success = success;
        this.extra = extra;
    }

    /**
     * A local failure for an exception thrown before any server answer: success is false, data is
     * null and msg is the exception's message (its class name when it has none).
     */
    public static <T> BaseResult<T> failure(Throwable throwable) {
        String message = throwable == null ? null : throwable.getMessage();
        if (message == null && throwable != null) {
            message = throwable.getClass().getName();
        }
        return new BaseResult<>(FAILURE_CODE, message, false, null);
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public T getData() {
        return data;
    }

    public Bundle getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        return "BaseResult{code='" + code + "', msg='" + msg + "', success=" + success
                + ", data=" + data + '}';
    }
}
