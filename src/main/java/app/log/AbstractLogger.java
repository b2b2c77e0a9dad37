/*
 * Base logger that builds one message string from a format, arguments and an optional stack trace,
 * then hands it to the subclass's log; warn, info and debug route through print with a fixed level
 * and no throwable.
 */
package app.log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;

public abstract class AbstractLogger {

    public abstract void log(int logLevel, String tag, String msg, Throwable tr);

    public abstract void flush(boolean sync);

    public final String stackTraceToString(Throwable throwable) {
        StringWriter sw = new StringWriter(256);
        PrintWriter pw = new PrintWriter(sw, false);
        throwable.printStackTrace(pw);
        pw.flush();
        String s = sw.toString();
        return s;
    }

    /**
     * An empty or null message is replaced by the stack trace, or nothing is logged without a
     * throwable. Otherwise formatting runs only when args are given, so "n=%d" with 5 becomes
     * "n=5", while with no args a literal percent sign stays untouched; a trace is then appended
     * after a newline.
     */
    public final void print(String tag, int logLevel, Throwable tr, String msg, Object... args) {
        if (msg == null || msg.length() == 0) {
            if (tr == null) return;
            msg = stackTraceToString(tr);
        } else {
            if (args.length != 0) {
                msg = String.format(msg, Arrays.copyOf(args, args.length));
            }

            if (tr != null) {
                msg += "\n" + stackTraceToString(tr);
            }
        }

        log(logLevel, tag, msg, tr);
    }

    /**
     * warn 方法，日志等级为 5 (WARN)
     */
    public void warn(String tag, String msg, Object... args) {
        print(tag, 5, null, msg, Arrays.copyOf(args, args.length));
    }

    /**
     * info 方法，日志等级为 4 (INFO)
     */
    public void info(String tag, String msg, Object... args) {
        print(tag, 4, null, msg, Arrays.copyOf(args, args.length));
    }

    /**
     * debug 方法，日志等级为 3 (DEBUG)
     */
    public void debug(String tag, String msg, Object... args) {
        print(tag, 3, null, msg, Arrays.copyOf(args, args.length));
    }

    /**
     * Short name of {@link #debug}.
     */
    public void d(String tag, String msg, Object... args) {
        debug(tag, msg, args);
    }
}
