package cn.mellator.zt360.library.common.base

import java.io.Serializable

/**
 * 处理请求结果，暂定三种，成功、正在加载和失败。
 */
sealed class Result<out T> : Serializable {

    /**
     * 请求成功
     *
     * @property data 请求的结果
     */
    data class Success<out R>(val data: R) : Result<R>()

    /**
     * 请求失败
     */
    data class Failure(
        val message: String? = null,
        val throwable: Throwable? = null,
        val code: String = ""
    ) : Result<Nothing>()

    /**
     * 请求加载中
     */
    object Loading : Result<Nothing>()
}
