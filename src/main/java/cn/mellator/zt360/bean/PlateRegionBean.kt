package cn.mellator.zt360.bean

import plate.PlateRegionType

import java.io.Serializable

/**
 * isSelected is var and part of equals/hashCode, so toggling it changes the hash.
 */
data class PlateRegionBean(
    val plateType: PlateRegionType,
    val res: Int,
    val name: String,
    var isSelected: Boolean = false
): Serializable
