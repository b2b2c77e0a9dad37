/*
 * Serializable holder for a single imeiTwo string value.
 */
package cn.mellator.zt360.library.common.bean

import java.io.Serializable

data class DeviceData(
    val imeiTwo: String,
) : Serializable
