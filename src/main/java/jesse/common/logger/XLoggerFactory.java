package jesse.common.logger;

import app.log.GlobalLogger;
import app.log.LoggerConfig;
import app.log.XlogLogger;
import upload.UploadConfig;

/**
 * Opens the log files with config and makes them the process-wide logger; sink is where
 * UploadIntentService sends the zipped logs.
 */
public final class XLoggerFactory {
    private XLoggerFactory() {
    }

    public static void init(LoggerConfig config, UploadConfig sink) {
        GlobalLogger.delegate = new XlogLogger(config);
        GlobalLogger.config = config;
        GlobalLogger.sink = sink;
    }
}
