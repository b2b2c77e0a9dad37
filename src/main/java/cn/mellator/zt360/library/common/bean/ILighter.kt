package cn.mellator.zt360.library.common.bean

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils

import java.io.Serializable

interface ILighter : Serializable {
    /**
     * Two classes with the same simple name share one key unless an explicit key is passed.
     */
    fun save(key: String? = null) {
        // Falls back to the class name when no usable key is given
        val keyName = key.takeUnless { it.isNullOrBlank() } ?: this::class.java.simpleName
        SPUtils.getInstance().put(keyName, GsonUtils.toJson(this))
    }
}
