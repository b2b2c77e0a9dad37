package cn.mellator.zt360.library.common.helper.http;

/**
 * A request failure turned into a local code and a readable message by
 * {@link NetworkExceptionHandler#handlerException(Throwable)}.
 */
public class ResponseException extends Exception {
    public int code;
    /**
     * Set by NetworkExceptionHandler after construction.
     */
    public String message;

    public ResponseException(Throwable cause, int code) {
        super(cause);
        this.code = code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "ResponseException{code=" + code + ", message='" + message + "'}";
    }
}
