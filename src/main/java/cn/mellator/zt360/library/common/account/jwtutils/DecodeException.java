/*
 * Unchecked exception for decoding failures, carrying a message and, optionally, the underlying
 * cause.
 */
package cn.mellator.zt360.library.common.account.jwtutils;

public class DecodeException extends RuntimeException {

    public DecodeException(String message) {
        super(message);
    }

    public DecodeException(String message, Throwable cause) {
        super(message, cause);
    }
}
