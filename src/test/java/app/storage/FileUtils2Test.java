package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FileUtils2Test {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void writeAppendReadDeleteRoundTrip() {
        File file = new File(folder.getRoot(), "account/os_token.json");
        String path = file.getAbsolutePath();

        assertNull(FileUtils2.readFile(path));
        assertTrue(FileUtils2.writeFile(path, "{\"token\":", false));
        assertTrue(FileUtils2.writeText(path, "\"密\"}", true));
        assertEquals("{\"token\":\"密\"}", FileUtils2.readText(path));

        assertTrue(FileUtils2.writeFile(path, "{}", false));
        assertEquals("{}", FileUtils2.readFile(path));

        assertTrue(FileUtils2.deleteFile(path));
        assertFalse(file.exists());
        assertNull(FileUtils2.readText(path));
    }
}
