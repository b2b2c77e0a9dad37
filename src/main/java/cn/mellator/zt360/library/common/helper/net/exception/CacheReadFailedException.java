/*
 * An IOException subtype for failures while reading a cache; each of its four constructors passes
 * the message and cause through to IOException unchanged.
 */
package cn.mellator.zt360.library.common.helper.net.exception;

import java.io.IOException;

/**
 * 缓存读取失败的错误
 */
public class CacheReadFailedException extends IOException {

    public CacheReadFailedException() {
        super();
    }

    public CacheReadFailedException(String message) {
        super(message);
    }

    public CacheReadFailedException(String message, Throwable cause) {
        super(message, cause);
    }

    public CacheReadFailedException(Throwable cause) {
        super(cause);
    }
}
