/*
 * Stored state of one car model archive: the model name from its .obj file, the archive's absolute
 * path, and the warehousing and refit flags. Gson writes it to the cache as JSON and reads it
 * back.
 */
package cn.mellator.zt360.car.model

import java.io.Serializable

data class Info(
    val modelName: String,
    val absPath: String,
    var warehousing: Boolean,
    var refit: Boolean
) : Serializable {

    /**
     * All four fields take part, including the mutable flags.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Info
        if (modelName != other.modelName) return false
        if (absPath != other.absPath) return false
        if (warehousing != other.warehousing) return false
        return refit == other.refit
    }

    override fun hashCode(): Int {
        var result = modelName.hashCode()
        result = 31 * result + absPath.hashCode()
        result = 31 * result + warehousing.hashCode()
        result = 31 * result + refit.hashCode()
        return result
    }
}
