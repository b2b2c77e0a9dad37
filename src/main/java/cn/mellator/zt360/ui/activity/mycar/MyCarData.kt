/*
 * Serializable car entry: a model list, an index and an in-use flag read from Java as isUse.
 */
package cn.mellator.zt360.ui.activity.mycar

import com.fvsm.module_mycar.manager.CarModelData
import java.io.Serializable

data class MyCarData(
    @get:JvmName("isUse") var use: Boolean = false,
    var index: Int = 0,
    var models: MutableList<CarModelData>
) : Serializable
