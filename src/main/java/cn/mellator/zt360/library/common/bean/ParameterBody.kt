/*
 * Plain data holder pairing an imeiTwo value with an uploadType string.
 */
package cn.mellator.zt360.library.common.bean

data class ParameterBody(
    val imeiTwo: String,
    val uploadType: String,
)
