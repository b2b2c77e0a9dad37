/*
 * Reports whether the system language is Chinese and builds a language_COUNTRY code from the first
 * locale of the context's configuration, which is read by reflection, with the default locale used
 * if that fails.
 */
package cn.mellator.zt360.library.common.helper

import android.content.Context
import android.content.res.Configuration

import com.blankj.utilcode.util.LanguageUtils

import java.util.Locale

object LanguageHelper {

    // 判断当前语言是否为中文
    val isDomestic: Boolean
        get() = LanguageUtils.getSystemLanguage().language == Locale.CHINESE.language

    // 判断当前语言是否为非中文
    val isAbroad: Boolean
        get() = LanguageUtils.getSystemLanguage().language != Locale.CHINESE.language


    /**
     * Example: a first locale with language zh and country CN yields zh_CN; an empty country
     * leaves a trailing underscore, as in en_.
     */
    fun getLanguage(context: Context): String {
        // 获取当前语言代码
        val language = getLocaleList(context)?.let { "${it.language}_${it.country}" }
            ?: LanguageUtils.getSystemLanguage().toLanguageTag().replace("-", "_")
        return language
    }


    fun getLocaleList(context: Context): Locale? {
        return try {
            val config = context.resources.configuration
            val localeList = Configuration::class.java.getDeclaredMethod("getLocales")
                .apply { isAccessible = true }.invoke(config)

            localeList.javaClass.getDeclaredMethod("get", Int::class.java)
                .apply { isAccessible = true }
                .invoke(localeList, 0) as Locale // 0 等同于 [0], 获取第一个语言


        } catch (e: Exception) {
            // Any reflection failure, including a missing method or a result that is not a Locale,
            // ends here.
            e.printStackTrace()
            Locale.getDefault()
        }
    }
}
