package util;

import app.log.GlobalLogger;

/**
 * Static logging facade over {@link GlobalLogger}, so it can be called at any time. Levels follow
 * android.util.Log: 3 DEBUG, 4 INFO, 5 WARN, 6 ERROR. Formatting only runs when args are given,
 * so a message built by concatenation may hold '%'. While {@link #enabled} is false nothing is
 * written.
 */
public final class Logger {
    /** Output switch; the account setup reads it from the LOG value in sandbox mode. */
    public static boolean enabled = true;

    /** The tag-less forms are the upgrade flow's. */
    private static final String DEFAULT_TAG = "Upgrade";

    private Logger() {
    }

    private static void print(int level, String tag, Throwable tr, String msg, Object... args) {
        if (enabled) {
            GlobalLogger.INSTANCE.print(tag, level, tr, msg, args);
        }
    }

    public static void debug(String tag, String msg, Object... args) {
        print(3, tag, null, msg, args);
    }

    public static void debug(String msg, Object... args) {
        print(3, DEFAULT_TAG, null, msg, args);
    }

    public static void d(String tag, String msg, Object... args) {
        print(3, tag, null, msg, args);
    }

    public static void info(String tag, String msg, Object... args) {
        print(4, tag, null, msg, args);
    }

    public static void info(String msg, Object... args) {
        print(4, DEFAULT_TAG, null, msg, args);
    }

    public static void i(String tag, String msg) {
        print(4, tag, null, msg);
    }

    public static void log(String tag, String msg, Object... args) {
        print(4, tag, null, msg, args);
    }

    public static void printTagged(String tag, String msg, Object... args) {
        print(4, tag, null, msg, args);
    }

    /** s is written as it is, never used as a format. */
    public static void printRaw(String tag, String s) {
        print(4, tag, null, s);
    }

    public static void warn(String tag, String msg, Object... args) {
        print(5, tag, null, msg, args);
    }

    public static void e(String tag, String msg) {
        print(6, tag, null, msg);
    }

    /** The throwable's stack trace follows msg. */
    public static void error(String tag, Throwable tr, String msg) {
        print(6, tag, tr, msg);
    }
}
