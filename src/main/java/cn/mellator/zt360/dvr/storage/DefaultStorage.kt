/*
 * Keeps a storage directory above 1 GiB of free space by deleting its oldest entries when needed.
 * Both ensureStorageSpace overloads end in the File version, which resolves the directory, reads
 * free space through StorageUtils, and then removes entries oldest first while tracking an
 * estimate of the space gained.
 */
package cn.mellator.zt360.dvr.storage

import app.log.GlobalLogger
import cn.mellator.zt360.util.StorageUtils
import com.blankj.utilcode.util.FileUtils
import java.io.File
import kotlinx.coroutines.runBlocking

/**
 * ##### 默认存储管理器
 */
object DefaultStorage : IStorage {

    const val TAG = "DefaultStorage"

    /**
     * 1024 shl 20 is 1024 × 1,048,576 = 1,073,741,824 bytes, that is 1 GiB.
     */
    const val MIN_AVAILABLE_SPACE = 1024 shl 20

    override fun ensureStorageSpace(path: String): Boolean {
        return ensureStorageSpace(File(path))
    }

    /**
     * Synchronized on the DefaultStorage object, so concurrent callers run the check and the
     * deletions one at a time.
     */
    @Synchronized
    override fun ensureStorageSpace(path: File): Boolean = runBlocking {
        // An existing directory is used as is, otherwise its parent directory
        val newPath: String? = if (FileUtils.isFileExists(path) && !FileUtils.isFile(path)) {
            path.absolutePath
        } else {
            path.parentFile?.absolutePath
        }
        if (!FileUtils.isFileExists(newPath)) {
            GlobalLogger.INSTANCE.warn(TAG, "$path does not exist.")
            FileUtils.createOrExistsDir(newPath)
        }
        var availableSpace = availableSpace(File(newPath))
        GlobalLogger.INSTANCE.debug(TAG, "availableSpace $availableSpace")

        // A negative result is treated as a failed read, so no files are touched.
        if (availableSpace < 0) {
            GlobalLogger.INSTANCE.warn(TAG, "error($availableSpace) getting free space of U disk.")
            return@runBlocking false
        }
        if (availableSpace > MIN_AVAILABLE_SPACE) {
            GlobalLogger.INSTANCE.warn(TAG, "secure available storage space.")
            return@runBlocking true
        }

        val list = File(newPath).listFiles() ?: return@runBlocking false
        list.sortBy {
            it.lastModified()
        }

        // Free space is not re-read: each deleted entry's length is added to the estimate, and a
        // failed delete adds nothing. For example, 900 MiB free plus a deleted 200 MiB file gives
        // 1100 MiB, which is above the limit, so the loop stops.
        for (file in list) {
            val length = file.length()
            if (file.delete()) {
                GlobalLogger.INSTANCE.warn(TAG, "delete=${file.absolutePath} ${file.lastModified()} successful.")
                availableSpace += length
            } else {
                GlobalLogger.INSTANCE.warn(TAG, "delete=${file.absolutePath} ${file.lastModified()} failed.")
            }
            if (availableSpace > MIN_AVAILABLE_SPACE) {
                GlobalLogger.INSTANCE.warn(TAG, "available storage space is now secure.")
                return@runBlocking true
            }
        }
        GlobalLogger.INSTANCE.warn(TAG, "operations not token into account. not enough free space on the U disk")
        return@runBlocking false
    }

    /**
     * 读取剩余存储容量，单位为字节
     *
     * @param filepath 文件路径
     * @return 剩余存储容量，单位为字节
     */
    private fun availableSpace(filepath: File): Long {
        return StorageUtils.getAvailableSpace(filepath.path)
    }
}
