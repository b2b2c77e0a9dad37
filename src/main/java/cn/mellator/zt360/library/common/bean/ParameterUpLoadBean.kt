/*
 * Holds a code, a string data payload, a message and a success flag.
 */
package cn.mellator.zt360.library.common.bean

data class ParameterUpLoadBean(
    val code: String,
    val data: String,
    val msg: String,
    val success: Boolean,
)
