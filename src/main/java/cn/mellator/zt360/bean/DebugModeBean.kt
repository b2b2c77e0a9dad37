/*
 * Immutable value holding a name and two integers, imgRes and mode.
 */
package cn.mellator.zt360.bean

data class DebugModeBean(
    val name: String,
    val imgRes: Int,
    val mode: Int
)
