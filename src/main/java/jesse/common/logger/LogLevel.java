package jesse.common.logger;

/**
 * The level below which the log files drop a line; the value is the one Xlog.open takes.
 */
public enum LogLevel {
    VERBOSE(0), DEBUG(1), INFO(2), WARN(3), ERROR(4), FATAL(5), NONE(6);

    private final int value;

    LogLevel(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
