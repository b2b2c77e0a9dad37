package logsink;

/**
 * Receives finished log lines, one message at a time.
 */
public interface LogTarget {
    void log(String message);
}
