/*
 * Carries a server-reported error code and message, which handlerException copies unchanged.
 */
package cn.mellator.zt360.library.common.helper.http;

/**
 * 服务端返回的错误信息
 * <p>
 */
public class ServerException extends RuntimeException {
    public int code;
    public String message;
}
