/*
 * Declares a boolean storage-space check taking a File or a path string.
 */
package cn.mellator.zt360.dvr.storage;

import java.io.File;

public interface IStorage {
    boolean ensureStorageSpace(File file);
    boolean ensureStorageSpace(String path);
}
