/*
 * Helpers that store objects as JSON text in files and read them back with Gson, plus a
 * storage-permission check and a typed service launcher. writeContent serializes through an Okio
 * sink, readContentString returns the raw UTF-8 text, and readContent parses that text into the
 * reified type.
 */
package cn.mellator.zt360.util

import android.Manifest
import android.app.Service
import android.content.Context
import android.content.Intent
import app.log.GlobalLogger
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PermissionUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.Serializable
import okio.Okio

/**
 * 是否已获得读SD卡或写SD卡权限
 */
fun isReadableOrWriteable() = PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
        || PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)

/**
 * The anonymous TypeToken keeps the reified T, so generic types such as List<Foo> keep their
 * element type. A missing file or a parse exception yields null.
 */
inline fun <reified T> File.readContent(): T?{
    if (!FileUtils.isFileExists(this)) return null
    val content = readContentString() ?: return null
    return try {
        Gson().fromJson<T>(content, object : TypeToken<T>() {}.type)
    }catch (e: Exception){
        e.printStackTrace()
        null
    }
}

/**
 * The block edits the Intent before startService sends it, so extras must be set inside the block.
 */
inline fun <reified T: Service>Context.startBestService(block: Intent.() -> Unit){
    val service = Intent(this, T::class.java)
    block(service)
    startService(service)
}

fun File.writeContent(content: Serializable, recreate: Boolean = true): Boolean{
    // With recreate false, a missing file returns false and nothing is written. Otherwise the
    // parent directories and the file are created, and the contents are overwritten.
    return if (!recreate and !FileUtils.isFileExists(this)) false
    else{
        FileUtils.createOrExistsDir(parent)
        FileUtils.createOrExistsFile(this)
        Okio.buffer(Okio.sink(this)).use {
            val contentString = Gson().toJson(content)
            it.writeUtf8(contentString)
            it.flush()
        }
        true
    }
}

/**
 * Returns null only when the file is absent, and an empty file gives an empty string. Each read
 * logs the full content at debug level.
 */
fun File.readContentString(): String?{
    if (!FileUtils.isFileExists(this)) return null
    return Okio.buffer(Okio.source(this)).use {
        val content = it.readUtf8()
        GlobalLogger.INSTANCE.debug("AppKt", "readContent($absolutePath) content: $content")
        content
    }
}
