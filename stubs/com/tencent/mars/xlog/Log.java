/*
 * Stand-in for mars-xlog (com.tencent.mars:mars-xlog) Log, written from this project's calls:
 * app/log/XlogLogger uses setLogImp(new Xlog()), setConsoleLogOpen(debug), v/d/i/w(tag, msg),
 * e(tag, msg, throwable) and appenderFlushSync(sync); AngleViewData uses i(tag, msg).
 * Each call hands the line with its level to the installed LogImp (Xlog writes it to the log
 * files). When the console echo is on, lines the LogImp accepts are also printed to
 * android.util.Log. Before any LogImp is installed, lines go to android.util.Log only.
 */
package com.tencent.mars.xlog;

import java.io.PrintWriter;
import java.io.StringWriter;

public class Log {
    /** Receives the log lines; Xlog is the one that writes files. */
    public interface LogImp {
        /** True if a line of this level passes the opened level. */
        boolean isLoggable(int level);

        void log(int level, String tag, String msg);

        void appenderFlush(boolean isSync);
    }

    private static volatile LogImp sLogImp;
    private static volatile boolean sConsoleLogOpen;

    private Log() {
    }

    public static void setLogImp(LogImp imp) {
        sLogImp = imp;
    }

    public static void setConsoleLogOpen(boolean isOpen) {
        sConsoleLogOpen = isOpen;
    }

    public static void v(String tag, String msg) {
        print(Xlog.LEVEL_VERBOSE, tag, msg);
    }

    public static void d(String tag, String msg) {
        print(Xlog.LEVEL_DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        print(Xlog.LEVEL_INFO, tag, msg);
    }

    public static void w(String tag, String msg) {
        print(Xlog.LEVEL_WARNING, tag, msg);
    }

    /** An error line; a non-null tr adds its stack trace after msg. */
    public static void e(String tag, String msg, Throwable tr) {
        if (tr != null) {
            StringWriter out = new StringWriter();
            tr.printStackTrace(new PrintWriter(out));
            msg = (msg == null ? "" : msg + "\n") + out;
        }
        print(Xlog.LEVEL_ERROR, tag, msg);
    }

    /** Writes buffered lines to the files; sync waits until they are written. */
    public static void appenderFlushSync(boolean isSync) {
        LogImp imp = sLogImp;
        if (imp != null) {
            imp.appenderFlush(isSync);
        }
    }

    private static void print(int level, String tag, String msg) {
        if (msg == null) {
            msg = "null";
        }
        LogImp imp = sLogImp;
        if (imp != null) {
            if (!imp.isLoggable(level)) {
                return;
            }
            imp.log(level, tag, msg);
            if (!sConsoleLogOpen) {
                return;
            }
        }
        android.util.Log.println(androidPriority(level), tag, msg);
    }

    private static int androidPriority(int level) {
        switch (level) {
            case Xlog.LEVEL_VERBOSE: return android.util.Log.VERBOSE;
            case Xlog.LEVEL_DEBUG: return android.util.Log.DEBUG;
            case Xlog.LEVEL_INFO: return android.util.Log.INFO;
            case Xlog.LEVEL_WARNING: return android.util.Log.WARN;
            case Xlog.LEVEL_ERROR: return android.util.Log.ERROR;
            default: return android.util.Log.ASSERT;
        }
    }
}
