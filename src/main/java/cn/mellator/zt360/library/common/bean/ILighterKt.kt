/*
 * Reads back or deletes ILighter objects stored as JSON through SPUtils, deriving the key as
 * ILighter.save does, so either the same key or the class name finds them.
 */
package cn.mellator.zt360.library.common.bean

import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson

inline fun <reified T : ILighter> cacheTake(key: String? = null): T? {
    val keyName = key.takeUnless { it.isNullOrBlank() } ?: T::class.java.simpleName
    // Returns null when nothing is stored under the key.
    val json = SPUtils.getInstance().getString(keyName, null) ?: return null
    return Gson().fromJson(json, T::class.java)
}

inline fun <reified T : ILighter> cacheRemove(key: String? = null) {
    val keyName = key.takeUnless { it.isNullOrBlank() } ?: T::class.java.simpleName
    SPUtils.getInstance().remove(keyName)
}
