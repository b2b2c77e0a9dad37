package cn.mellator.zt360.bean

import plate.PlateRegion

import java.io.Serializable

/**
 * isSelected is var and part of equals/hashCode, so toggling it changes the hash.
 */
data class PlateRegionBean(
    val plateType: PlateRegion,
    val res: Int,
    val name: String,
    var isSelected: Boolean
): Serializable {
    constructor(plateType: PlateRegion, res: Int, name: String) : this(plateType, res, name, false)

    /**
     * The default-argument form as Java callers write it: bit 8 of mask leaves isSelected at its
     * default, false.
     */
    constructor(plateType: PlateRegion, res: Int, name: String, isSelected: Boolean, mask: Int, marker: Any?) :
            this(plateType, res, name, if (mask and 8 != 0) false else isSelected)
}
