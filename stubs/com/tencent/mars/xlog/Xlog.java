/*
 * Stand-in for mars-xlog (com.tencent.mars:mars-xlog) Xlog, written from this project's calls:
 * app/log/XlogLogger calls Xlog.open(loadLib, level, mode, cacheDir, logDir, namePrefix, pubKey)
 * and installs new Xlog() with Log.setLogImp. Levels are the xlog ones (0 verbose, 1 debug,
 * 2 info, 3 warning, 4 error, 5 fatal, 6 none); lines below the opened level are dropped.
 * Lines are written as plain UTF-8 text, one line per entry
 *   [I][yyyy-MM-dd HH:mm:ss.SSS][pid, tid][tag] message
 * to <logDir>/<namePrefix>_<yyyyMMdd>.xlog (a new file each day). Mode 1 writes every line at
 * once; mode 0 (what the caller passes) buffers lines and writes them when 16 KB have gathered,
 * every 15 seconds, and on appenderFlush. No native library is loaded (loadLib is ignored), the
 * cache dir is not used and nothing is encrypted (pubKey is ignored).
 */
package com.tencent.mars.xlog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class Xlog implements Log.LogImp {
    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;
    public static final int LEVEL_FATAL = 5;
    public static final int LEVEL_NONE = 6;

    private static final String[] LEVEL_MARKS = {"V", "D", "I", "W", "E", "F"};
    private static final int BUFFER_LIMIT = 16 * 1024;
    private static final long FLUSH_PERIOD_SECONDS = 15;

    private static final Object LOCK = new Object();
    private static final ScheduledExecutorService WRITER;

    static {
        ScheduledThreadPoolExecutor writer = new ScheduledThreadPoolExecutor(1, r -> {
            Thread thread = new Thread(r, "xlog-writer");
            thread.setDaemon(true);
            return thread;
        });
        writer.setExecuteExistingDelayedTasksAfterShutdownPolicy(false);
        WRITER = writer;
        WRITER.scheduleWithFixedDelay(() -> flushBuffer(), FLUSH_PERIOD_SECONDS, FLUSH_PERIOD_SECONDS,
                TimeUnit.SECONDS);
    }

    // all guarded by LOCK
    private static boolean sOpen;
    private static int sLevel = LEVEL_NONE;
    private static boolean sAsync;
    private static File sLogDir;
    private static String sNamePrefix;
    private static final StringBuilder sBuffer = new StringBuilder();
    private static String sBufferDay;

    public Xlog() {
    }

    /** Opens (or reopens) the file appender; mode 0 buffers, mode 1 writes each line at once. */
    public static void open(boolean isLoadLib, int level, int mode, String cacheDir, String logDir,
                            String namePrefix, String pubKey) {
        if (logDir == null || logDir.isEmpty()) {
            throw new IllegalArgumentException("logDir is empty");
        }
        if (namePrefix == null || namePrefix.isEmpty()) {
            throw new IllegalArgumentException("namePrefix is empty");
        }
        synchronized (LOCK) {
            writeBufferLocked();
            sLogDir = new File(logDir);
            sNamePrefix = namePrefix;
            sLevel = level;
            sAsync = mode == 0;
            sOpen = true;
        }
    }

    @Override
    public boolean isLoggable(int level) {
        synchronized (LOCK) {
            return sOpen && level >= sLevel && level < LEVEL_NONE;
        }
    }

    @Override
    public void log(int level, String tag, String msg) {
        long now = System.currentTimeMillis();
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(now));
        String line = "[" + LEVEL_MARKS[Math.max(0, Math.min(level, LEVEL_FATAL))] + "]["
                + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(now)) + "]["
                + android.os.Process.myPid() + ", " + Thread.currentThread().getId() + "]["
                + tag + "] " + msg + "\n";
        boolean scheduleWrite = false;
        synchronized (LOCK) {
            if (!sOpen || level < sLevel) {
                return;
            }
            if (sBufferDay != null && !sBufferDay.equals(day)) {
                writeBufferLocked(); // keep each day's lines in that day's file
            }
            sBufferDay = day;
            sBuffer.append(line);
            if (!sAsync) {
                writeBufferLocked();
            } else if (sBuffer.length() >= BUFFER_LIMIT) {
                scheduleWrite = true;
            }
        }
        if (scheduleWrite) {
            WRITER.execute(() -> flushBuffer());
        }
    }

    /** isSync: write the buffered lines before returning; otherwise on the writer thread. */
    @Override
    public void appenderFlush(boolean isSync) {
        if (isSync) {
            flushBuffer();
        } else {
            WRITER.execute(() -> flushBuffer());
        }
    }

    private static void flushBuffer() {
        synchronized (LOCK) {
            writeBufferLocked();
        }
    }

    private static void writeBufferLocked() {
        if (sBuffer.length() == 0 || sLogDir == null) {
            return;
        }
        File file = new File(sLogDir, sNamePrefix + "_" + sBufferDay + ".xlog");
        byte[] bytes = sBuffer.toString().getBytes(StandardCharsets.UTF_8);
        sBuffer.setLength(0);
        if (!sLogDir.isDirectory() && !sLogDir.mkdirs() && !sLogDir.isDirectory()) {
            android.util.Log.w("Xlog", "cannot create log dir " + sLogDir + ", lines dropped");
            return;
        }
        try (OutputStream out = new FileOutputStream(file, true)) {
            out.write(bytes);
        } catch (IOException e) {
            android.util.Log.w("Xlog", "cannot write " + file + ", lines dropped", e);
        }
    }
}
