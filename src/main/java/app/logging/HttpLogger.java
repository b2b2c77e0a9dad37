/*
 * HTTP log sink that forwards each message to OkHttp's default logger. The constructor ignores
 * kind, so DEFAULT and VERBOSE behave identically.
 */
package app.logging;

import okhttp3.logging.HttpLoggingInterceptor;

import logsink.LogTarget;

/**
 * 日志打印纪录器。
 *
 */
public final class HttpLogger implements HttpLoggingInterceptor.Logger, LogTarget {
  public static final HttpLogger DEFAULT = new HttpLogger(0);

  public static final HttpLogger VERBOSE = new HttpLogger(1);

  @Override
  public void log(String message) {
    HttpLoggingInterceptor.Logger.DEFAULT.log(message);
  }

  public HttpLogger(int kind) {

  }
}
