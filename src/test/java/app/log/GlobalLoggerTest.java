package app.log;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import jesse.common.logger.LogLevel;

/** The app's log goes through the GlobalLogger facade to its sink, the log files. */
@RunWith(RobolectricTestRunner.class)
public class GlobalLoggerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void tearDown() {
        GlobalLogger.delegate = null;
    }

    @Test
    public void linesAtOrAboveTheLevelReachTheLogFileFormatted() throws Exception {
        File logDir = folder.newFolder("xlog");
        LoggerConfig config = new LoggerConfig(logDir.getPath(), folder.newFolder("cache").getPath(), false,
                LogLevel.INFO, "zt360", "", false, 7);
        GlobalLogger.delegate = new XlogLogger(config);

        GlobalLogger.INSTANCE.info("Record", "segment %d saved", 3);
        GlobalLogger.INSTANCE.debug("Record", "below the level");
        GlobalLogger.INSTANCE.warn("Record", "100% full");
        GlobalLogger.INSTANCE.flush(true);

        File[] files = logDir.listFiles((dir, name) -> name.startsWith("zt360"));
        assertTrue(files != null && files.length == 1);
        String text = new String(Files.readAllBytes(files[0].toPath()), StandardCharsets.UTF_8);
        assertTrue(text, text.contains("segment 3 saved"));
        assertTrue(text, text.contains("100% full"));
        assertFalse(text, text.contains("below the level"));
    }
}
