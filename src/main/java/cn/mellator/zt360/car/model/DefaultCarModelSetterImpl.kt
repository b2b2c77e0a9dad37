/*
 * Loads car model archives into AvmController and keeps each archive's state in CacheDoubleUtils
 * as Gson JSON. The key for an archive is the hash of its absolute path, and "currentInfoKey"
 * holds the last model whose refit succeeded. Warehousing extracts the archive, or reuses an
 * already extracted directory, and passes the first .obj file to AvmController.setCarModel with
 * mode 1. Refit must follow a successful warehousing: it passes the stored model name with mode 0.
 * setCarModel picks the step or steps from SetterModel, and currentUse reads or checks the current
 * entry.
 */
package cn.mellator.zt360.car.model

import app.log.GlobalLogger

import cn.mellator.zt360.modular.service.zt360.car.model.ICarModelSetter
import cn.mellator.zt360.modular.service.zt360.car.model.SetterModel

import com.blankj.utilcode.util.CacheDoubleUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ZipUtils

import com.google.gson.Gson

import com.megaview.avm.AvmController

import kotlinx.coroutines.runBlocking

import java.io.File

class DefaultCarModelSetterImpl : ICarModelSetter {

    private val tag = "DefaultCarModelSetterImpl"

    /**
     * When nothing is stored, defaultInfo has an empty absPath, so this returns null.
     */
    override fun currentUse(): String? {
        val info = getInfo("currentInfoKey")
        return if (info.absPath.isBlank()) null else info.absPath
    }

    /**
     * Matching is done by model name, so another archive whose .obj has the same name also counts
     * as current once that name has been refitted.
     */
    override fun currentUse(absPath: String): Boolean {
        val file = File(absPath)
        if (!FileUtils.isFileExists(file)) {
            return false
        }
        val key = cacheKey(file)
        val info = getInfo(key)
        if (info.modelName.isBlank()) {
            GlobalLogger.INSTANCE.warn(tag, "currentUse() car model name is empty, $info")
            return false
        }
        if (!info.warehousing) {
            GlobalLogger.INSTANCE.warn(tag, "currentUse() car model not in warehousing, $info")
            return false
        }
        val currentInfo = getInfo("currentInfoKey")
        if (currentInfo.modelName == info.modelName && currentInfo.refit) {
            GlobalLogger.INSTANCE.info(tag, "current used. ($currentInfo)")
            return true
        }
        GlobalLogger.INSTANCE.info(tag, "not in currently in use.($absPath)")
        return false
    }

    /**
     * The file's existence is not checked; a path with no stored entry falls back to defaultInfo
     * and yields false.
     */
    override fun hasWarehousing(absPath: String): Boolean {
        val info: Info = getInfo(cacheKey(File(absPath)))
        return info.warehousing
    }

    override fun setCarModel(absPath: String, model: SetterModel): Boolean {
        if (!FileUtils.isFileExists(absPath)) {
            GlobalLogger.INSTANCE.info(tag, "no exists=$absPath")
            return false
        }
        val file = File(absPath)
        return when (model) {
            SetterModel.WAREHOUSING_AND_REFIT -> warehousingAndRefit(file)
            SetterModel.WAREHOUSING -> warehousing(file)
            SetterModel.REFIT -> refit(file)
        }
    }

    /**
     * The key comes from the absPath string only, so the same archive reached through a
     * differently written absolute path gets a separate entry.
     */
    private fun cacheKey(file: File) = file.absolutePath.hashCode().toString()

    /**
     * Refit runs only when warehousing returns true; otherwise the result is false without calling
     * refit.
     */
    private fun warehousingAndRefit(file: File): Boolean {
        return runBlocking {
            val b1 = warehousing(file)
            GlobalLogger.INSTANCE.info(tag, "warehousing($file)=${b1}")
            if (b1) {
                val b2 = refit(file)
                GlobalLogger.INSTANCE.info(tag, "refit($file)=${b2}")
                return@runBlocking b2
            }
            false
        }
    }

    private fun warehousing(file: File): Boolean {
        val unzipFile = getUnzipFile(file)
        val key = cacheKey(file)
        val info: Info = getInfo(key)
        GlobalLogger.INSTANCE.info(tag, "warehousing($unzipFile) $info")
        // An archive already marked as warehoused returns at once, without touching the files or
        // AvmController.
        if (info.warehousing) {
            return true
        }
        // Extraction happens only when the target directory is missing; otherwise the top-level
        // files already in it are used.
        val isUnzipFileUnExist = !FileUtils.isFileExists(unzipFile)
        GlobalLogger.INSTANCE.info(tag, "isUnzipFileUnExist=$isUnzipFileUnExist")
        val unzipFiles = if (isUnzipFileUnExist) {
            ZipUtils.unzipFile(file, unzipFile)
        } else {
            FileUtils.listFilesInDir(unzipFile)
        }
        GlobalLogger.INSTANCE.info(tag, "unzipFiles=$unzipFiles")
        unzipFiles?.forEach { subFile ->
            if (FileUtils.isFileExists(subFile)) {
                // Only the first existing .obj file decides the result; files after it are never
                // looked at, even when its call fails.
                if (subFile.name.endsWith(".obj")) {
                    val ret: Int = AvmController.setCarModel(subFile.absolutePath, 1)
                    var warehousing = ret == 1
                    GlobalLogger.INSTANCE.info(tag, "warehousing($subFile) ret=$ret $warehousing")
                    if (warehousing) {
                        // The model name is the file name with ".obj" removed, e.g. "suv.obj"
                        // becomes "suv"; refit starts as false.
                        putInfo(
                            key, Info(
                                modelName = subFile.name.replace(".obj", ""),
                                absPath = file.absolutePath,
                                warehousing = warehousing,
                                refit = false
                            )
                        )
                        GlobalLogger.INSTANCE.info(tag, "warehousing success")
                    }
                    return warehousing
                }
            }
        }
        // Reached when extraction returned null or no .obj file was found.
        return false
    }

    private fun refit(file: File): Boolean {
        val key = cacheKey(file)
        val info = getInfo(key)
        if (info.modelName.isBlank()) {
            GlobalLogger.INSTANCE.warn(tag, "car model name is empty, $info, ${file.absolutePath}")
            return false
        }
        if (!info.warehousing) {
            GlobalLogger.INSTANCE.warn(tag, "car model not in warehousing, $info, ${file.absolutePath}")
            return false
        }
        // Refit passes the model name stored by warehousing, not a file path.
        val ret = AvmController.setCarModel(info.modelName, 0)
        var success = ret == 1
        if (success) {
            // The entry is written again just below, so after success it holds refit true.
            removeInfo(key)
        }
        // The current entry is rewritten only when ret is 1, with refit recording the
        // outcome.
        info.refit = success
        // The per-archive entry is saved even on failure, then with refit false.
        putInfo(key, info)
        if (success) putInfo("currentInfoKey", info)
        GlobalLogger.INSTANCE.info(tag, "refit($info, $ret) $success")
        return success
    }

    /**
     * A missing or blank value gives defaultInfo: empty strings and both flags false. JSON that
     * Gson cannot parse makes fromJson throw.
     */
    private fun getInfo(key: String): Info {
        val jsonInfo = CacheDoubleUtils.getInstance().getString(key)
        return if (jsonInfo.isNullOrBlank()) defaultInfo() else Gson().fromJson(jsonInfo, Info::class.java)
    }

    private fun defaultInfo(): Info =
        Info(modelName = "", absPath = "", warehousing = false, refit = false)

    /**
     * For example, /data/models/car.zip maps to /data/models/car. Every ".zip" and ".rar" in the
     * name is removed, not only a suffix.
     */
    private fun getUnzipFile(file: File): File {
        return File(file.parent, file.name.replace(".zip", "").replace(".rar", ""))
    }

    private fun putInfo(key: String, info: Info) {
        val jsonInfo = Gson().toJson(info)
        // The same JSON is written to the memory and the disk cache.
        CacheDoubleUtils.getInstance().put(key, jsonInfo, -1)
    }

    /**
     * The key is removed from both the memory and the disk cache.
     */
    private fun removeInfo(key: String) {
        CacheDoubleUtils.getInstance().remove(key)
    }
}
