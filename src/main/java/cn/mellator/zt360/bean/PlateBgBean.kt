/*
 * Pairs a resource id and plate type with a mutable selection flag.
 */
package cn.mellator.zt360.bean

import plate.PlateType

data class PlateBgBean(
    val res: Int,
    val plateType: PlateType,
    var isSelected: Boolean = false
)
