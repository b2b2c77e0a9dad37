package cn.mellator.zt360.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * File copies that must be on the disk when they return (logos and wallpapers copied from a
 * U-disk, the AVM parameter file), and deleting a file by path.
 */
public final class FileUtil {

    private FileUtil() {
    }

    /**
     * Copies src over dest (creating dest's folder) and syncs dest to the storage before it
     * returns. False when src is not a readable file or the folder can't be made.
     */
    public static boolean syncCopy(File src, File dest) throws IOException {
        if (src == null || dest == null || !src.isFile()) {
            return false;
        }
        File parent = dest.getAbsoluteFile().getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            return false;
        }
        try (InputStream in = new FileInputStream(src);
             FileOutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            out.flush();
            out.getFD().sync();
        }
        return true;
    }

    /**
     * Deletes the file at path; true when nothing is left there.
     */
    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return !file.exists() || file.delete();
    }
}
