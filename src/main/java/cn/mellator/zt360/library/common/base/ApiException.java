/*
 * Checked exception that extends Throwable directly and carries only a message describing a failed
 * request.
 */
package cn.mellator.zt360.library.common.base;

/**
 * @Description 请求接口异常
 */
public final class ApiException extends Throwable {

    public ApiException(String detailMessage) {
        super(detailMessage);
    }
}
