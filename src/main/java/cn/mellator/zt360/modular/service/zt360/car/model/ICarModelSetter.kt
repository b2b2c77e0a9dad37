package cn.mellator.zt360.modular.service.zt360.car.model

/**
 * description model setter
 */
interface ICarModelSetter {
    /**
     * absPath is a local absolute path, not a download URL.
     */
    fun setCarModel(absPath: String, model: SetterModel = SetterModel.WAREHOUSING_AND_REFIT): Boolean

    fun currentUse(): String?

    /**
     * check the car model use by [absPath]
     *
     * @param absPath Absolute path.
     * */
    fun currentUse(absPath: String): Boolean

    fun hasWarehousing(absPath: String): Boolean
}
