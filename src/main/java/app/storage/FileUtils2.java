package app.storage;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import android.os.Environment;

import app.log.GlobalLogger;

/**
 * Small UTF-8 text-file helpers by path. Failures are logged and reported as null/false, never
 * thrown. Also called by the readFile/writeFile/deleteFile names.
 */
public final class FileUtils2 {
    private static final String TAG = "FileUtils2";
    /** Sandbox overrides for testers: key=value lines (properties format) on external storage. */
    public static final String SANDBOX_FILE_NAME = "account_sandbox.properties";

    private FileUtils2() {
    }

    /** The whole file as text, or null when it is missing or unreadable. */
    public static String readText(String path) {
        if (path == null) {
            return null;
        }
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            GlobalLogger.INSTANCE.print(TAG, 6, e, "read " + path);
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * Writes text to the file, creating missing parent directories; appends when append is true,
     * otherwise replaces the content.
     */
    public static boolean writeText(String path, String text, boolean append) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(file, append);
            if (text != null) {
                out.write(text.getBytes(StandardCharsets.UTF_8));
            }
            out.flush();
            return true;
        } catch (IOException e) {
            GlobalLogger.INSTANCE.print(TAG, 6, e, "write " + path);
            return false;
        } finally {
            closeQuietly(out);
        }
    }

    /** Deletes the file; true when it is gone afterwards. */
    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return !file.exists() || file.delete();
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static String readFile(String path) {
        return readText(path);
    }

    public static boolean writeFile(String path, String text, boolean append) {
        return writeText(path, text, append);
    }

    /**
     * The value of key in the sandbox file, or def when the file or the key is missing.
     */
    public static String getValue(String key, String def) {
        String text = readText(new File(Environment.getExternalStorageDirectory(), SANDBOX_FILE_NAME)
                .getAbsolutePath());
        if (text == null) {
            return def;
        }
        Properties properties = new Properties();
        try {
            properties.load(new java.io.StringReader(text));
        } catch (IOException e) {
            return def;
        }
        return properties.getProperty(key, def);
    }
}
