/*
 * Lists the files of one FMType under a base directory and runs delete, lock and unlock over
 * batches of FMData through an IFMOperator. Each method starts one coroutine per item on
 * Dispatchers.IO inside withContext, which returns only after every child finishes. Results go
 * into a local list guarded by a Mutex because the children can run in parallel, so result order
 * need not match the input or directory order. The batch methods return the items whose operator
 * call returned false.
 */
package cn.mellator.zt360.ui.activity.file

import app.log.GlobalLogger
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class FMDefaultImpl : IFM {
    private val sTag = "FMDefaultImpl"
    /**
     * Holds 204800 and is compared with File.length(), which counts bytes.
     */
    private val MIN_SIZE_KB = 200 * 1024

    override suspend fun list(basePath: String?, type: FMType): List<FMData> {
        val path = type.path
        // A null basePath makes this resolve type.path on its own.
        val dirFile = File(basePath, path)

        GlobalLogger.INSTANCE.debug(sTag, "dirFile=$dirFile")
        val result = ArrayList<FMData>()
        val mutex = Mutex()

        withContext(Dispatchers.IO) {
            // listFiles() gives null when dirFile is not a readable directory, so the result is
            // then empty.
            dirFile.listFiles()?.forEach {
                launch {
                    // replace removes every occurrence, not just a suffix; with prefix "p_",
                    // "p_12.ts" gives key "12".
                    val nKey = it.name
                        .replace(".ts", "")
                        .replace(".mp4", "")
                        .replace(type.prefix, "")

                    // Files at or below the minimum size are removed instead of listed
                    val fileSize = it.length()
                    if (fileSize <= MIN_SIZE_KB) {
                        val isDel = it.delete()
                        GlobalLogger.INSTANCE.debug(
                            sTag, "file(${it.absolutePath}) " +
                                    "size($fileSize) too small and delete $isDel"
                        )
                        return@launch
                    }

                    mutex.withLock {
                        result.add(FMData(it.absolutePath, nKey, type))
                    }
                }
            }
        }
        return result
    }

    override suspend fun delete(
        lsFMData: List<FMData>,
        executor: IFMOperator
    ): List<FMData> {
        val result = ArrayList<FMData>()
        val mutex = Mutex()
        withContext(Dispatchers.IO) {
            // LOCK items are skipped and never reported as failed.
            lsFMData.filter { it.type != FMType.LOCK }.forEach {
                launch {
                    if (!executor.delete(it)){
                        mutex.withLock {
                            result.add(it)
                        }
                    }
                }
            }
        }
        return result
    }

    override suspend fun lock(
        lsFMData: List<FMData>,
        executor: IFMOperator
    ): List<FMData> {
        val result = ArrayList<FMData>()
        val mutex = Mutex()
        withContext(Dispatchers.IO) {
            // As in delete, LOCK items are left out.
            lsFMData.filter { it.type != FMType.LOCK }.forEach { item ->
                launch {
                    if (!executor.lock(item)){
                        mutex.withLock {
                            result.add(item)
                        }
                    }
                }
            }
        }

        return result
    }

    override suspend fun unlock(
        lsFMData: List<FMData>,
        executor: IFMOperator
    ): List<FMData> {

        val result = ArrayList<FMData>()
        val mutex = Mutex()
        withContext(Dispatchers.IO) {
            // Only LOCK items are passed on; all others are dropped without being reported.
            lsFMData.filter { it.type == FMType.LOCK }.forEach { item ->
                launch {
                    if (!executor.unlock(item)){
                        mutex.withLock {
                            result.add(item)
                        }
                    }
                }
            }
        }

        return result
    }
}
