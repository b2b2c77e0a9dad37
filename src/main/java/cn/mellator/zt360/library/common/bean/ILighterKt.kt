package cn.mellator.zt360.library.common.bean

import com.blankj.utilcode.util.e0_2
import com.google.gson.Gson

/**
 * Returns null when nothing is stored under the key. Must resolve keys exactly as save does.
 */
inline fun <reified T : ILighter> cacheTake(key: String? = null): T? {
    val keyName = key.takeUnless { it.isNullOrBlank() } ?: T::class.java.simpleName
    val json = e0_2.a().a.getString(keyName, null) ?: return null
    return Gson().fromJson(json, T::class.java)
}

/**
 * Same key fallback as save, so removal matches what save wrote.
 */
inline fun <reified T : ILighter> cacheRemove(key: String? = null) {
    val keyName = key.takeUnless { it.isNullOrBlank() } ?: T::class.java.simpleName
    e0_2.a().a.edit().remove(keyName).apply()
}
