/*
 * Static forwarding logger: INSTANCE passes each log and flush call to the current delegate and
 * silently drops calls while delegate is null.
 */
package app.log;

import upload.UploadConfig;

/**
 * 保持一整个程序生命周期的版本，任何时候均可以随便调用，不会爆空指针
 */
public final class GlobalLogger extends AbstractLogger {
    public static AbstractLogger delegate;
    public static LoggerConfig config;
    public static UploadConfig sink;

    public static final GlobalLogger INSTANCE = new GlobalLogger();

    @Override
    public void log(int logLevel, String tag, String msg, Throwable tr) {
        // Reading the field once keeps the null check and the call on one object even if delegate
        // is reassigned meanwhile.
        AbstractLogger logger = delegate;

        if (logger != null)
            logger.log(logLevel, tag, msg, tr);
    }

    @Override
    public void flush(boolean sync) {
        AbstractLogger logger = delegate;

        if (logger != null)
            logger.flush(sync);
    }
}
