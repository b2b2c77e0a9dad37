/*
 * Logger backed by the xlog library: the constructor opens the appender from a LoggerConfig's
 * values, log maps numeric levels to xlog calls, and flush forwards the sync flag to the appender.
 */
package app.log;

import com.tencent.mars.xlog.Log;
import com.tencent.mars.xlog.Xlog;

public final class XlogLogger extends AbstractLogger {

    public XlogLogger(LoggerConfig loggerConfig) {
        boolean loadLib = loggerConfig.isLoadLib();
        int level = loggerConfig.getLevel().getValue();
        String cachePath = loggerConfig.getCachePath();
        String logPath = loggerConfig.getLogPath();
        String namePrefix = loggerConfig.getNamePrefix();
        String pubKey = loggerConfig.getPubKey();

        Xlog.open(loadLib, level, 0, cachePath, logPath, namePrefix, pubKey);
        Log.setLogImp(new com.tencent.mars.xlog.Xlog());
        // Console output is enabled only when the config's debug flag is set.
        Log.setConsoleLogOpen(loggerConfig.isDebug());
    }

    @Override
    public void log(int logLevel, String tag, String msg, Throwable tr) {
        // logLevel 取值同 android.util.Log: 2 VERBOSE ... 7 ASSERT
        switch (logLevel) {
            // Only level 6 passes the throwable on; level 7 throws instead of logging, and values
            // outside 2 to 7 match no case and are dropped.
            case 3: com.tencent.mars.xlog.Log.d(tag, msg); break;

            case 2: com.tencent.mars.xlog.Log.v(tag, msg); break;

            case 4: com.tencent.mars.xlog.Log.i(tag, msg); break;

            case 5: com.tencent.mars.xlog.Log.w(tag, msg); break;

            case 6: com.tencent.mars.xlog.Log.e(tag, msg, tr); break;

            case 7: throw new RuntimeException("not support ASSERT!!!. " + msg, tr);
        }
    }

    @Override
    public void flush(boolean sync) {
        Log.appenderFlushSync(sync);
    }
}
