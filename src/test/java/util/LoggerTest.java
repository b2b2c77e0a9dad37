package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import app.log.AbstractLogger;
import app.log.GlobalLogger;

/** The static Logger facade writes through GlobalLogger; error() carries the stack trace, enabled mutes it. */
public class LoggerTest {
    private final List<String> lines = new ArrayList<>();

    @Before
    public void setUp() {
        GlobalLogger.delegate = new AbstractLogger() {
            @Override
            public void log(int logLevel, String tag, String msg, Throwable tr) {
                lines.add(logLevel + " " + tag + " " + msg);
            }

            @Override
            public void flush(boolean sync) {
            }
        };
    }

    @After
    public void tearDown() {
        GlobalLogger.delegate = null;
        Logger.enabled = true;
    }

    @Test
    public void errorWritesTheMessageAndTheStackTrace() {
        Logger.error("UserMgr", new IllegalStateException("disk full"), "save token");

        assertEquals(1, lines.size());
        String line = lines.get(0);
        assertTrue(line, line.startsWith("6 UserMgr save token\n"));
        assertTrue(line, line.contains("java.lang.IllegalStateException: disk full"));
        assertTrue(line, line.contains("at util.LoggerTest.errorWritesTheMessageAndTheStackTrace"));
    }

    @Test
    public void nothingIsWrittenWhileDisabled() {
        Logger.enabled = false;
        Logger.info("LoginServiceImpl", "new token %s", "t1");
        Logger.error("UserMgr", new IllegalStateException("x"), "clear");
        Logger.enabled = true;
        Logger.debug("下载更新包成功 %s", 7);

        assertEquals(1, lines.size());
        assertEquals("3 Upgrade 下载更新包成功 7", lines.get(0));
    }
}
