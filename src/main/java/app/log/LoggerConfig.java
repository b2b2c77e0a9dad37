/*
 * Immutable value holding the settings a logger is opened with: log and cache paths, level, name
 * prefix, key, debug flag and a day count. Equality and hashing cover all eight fields, so configs
 * built from the same values compare equal and hash alike, letting them serve as map or set keys.
 */
package app.log;

import java.io.Serializable;
import java.util.Objects;

import jesse.common.logger.LogLevel;

public final class LoggerConfig implements Serializable {
    private final String logPath;
    private final String cachePath;
    private final boolean isLoadLib;
    private final LogLevel level;
    private final String namePrefix;
    private final String pubKey;
    private final boolean debug;
    private final int logDay;

    public final String getCachePath() {
        return cachePath;
    }

    public final boolean isDebug() {
        return debug;
    }

    public final LogLevel getLevel() {
        return level;
    }

    public final int getLogDay() {
        return logDay;
    }

    public final String getLogPath() {
        return logPath;
    }

    public final String getNamePrefix() {
        return namePrefix;
    }

    public final String getPubKey() {
        return pubKey;
    }

    public final boolean isLoadLib() {
        return isLoadLib;
    }

    /**
     * Arguments are stored as given without checks; a null level is accepted here, but XlogLogger
     * calls getLevel().getValue() on it and would throw.
     */
    public LoggerConfig(String logPath, String cachePath, boolean isLoadLib, LogLevel level, String namePrefix, String pubKey, boolean debug, int logDay) {
        this.logPath = logPath;
        this.cachePath = cachePath;
        this.isLoadLib = isLoadLib;
        this.level = level;
        this.namePrefix = namePrefix;
        this.pubKey = pubKey;
        this.debug = debug;
        this.logDay = logDay;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // instanceof also rejects null, so equals(null) returns false instead of throwing.
        if (!(other instanceof LoggerConfig)) return false;

        LoggerConfig loggerConfig = (LoggerConfig) other;

        // String fields use Objects.equals so two nulls match; level is compared with !=, by
        // identity, and the primitives by value.
        if (!Objects.equals(logPath, loggerConfig.logPath)) return false;
        if (!Objects.equals(cachePath, loggerConfig.cachePath)) return false;
        if (isLoadLib != loggerConfig.isLoadLib) return false;
        if (level != loggerConfig.level) return false;
        if (!Objects.equals(namePrefix, loggerConfig.namePrefix)) return false;
        if (!Objects.equals(pubKey, loggerConfig.pubKey)) return false;
        if (debug != loggerConfig.debug) return false;
        return logDay == loggerConfig.logDay;
    }

    @Override
    public int hashCode() {
        // A null reference field hashes as 0, matching the null-safe comparison in equals. Each step
        // multiplies by 31 and adds the next field's hash, over the same fields that equals
        // checks, so equal configs hash alike.
        int result = Objects.hashCode(logPath);
        result = 31 * result + Objects.hashCode(cachePath);
        result = 31 * result + (isLoadLib ? 1 : 0);
        result = 31 * result + Objects.hashCode(level);
        result = 31 * result + Objects.hashCode(namePrefix);
        result = 31 * result + Objects.hashCode(pubKey);
        result = 31 * result + (debug ? 1 : 0);
        result = 31 * result + Integer.hashCode(logDay);
        return result;
    }

    @Override
    public String toString() {
        // Produces text such as LoggerConfig(logPath=/a, cachePath=/b, isLoadLib=true, ...),
        // printing null fields as null and including pubKey in the output.
        return (((((((("LoggerConfig(logPath=" + logPath) + ", cachePath=" + cachePath) + ", isLoadLib=" + isLoadLib) + ", level=" + level) + ", namePrefix=" + namePrefix) + ", pubKey=" + pubKey) + ", debug=" + debug) + ", logDay=") + logDay + ')';
    }
}
