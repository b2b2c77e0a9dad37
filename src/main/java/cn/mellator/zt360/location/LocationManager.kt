package cn.mellator.zt360.location

/**
 * The last known position, written by the location service on every fix. 0 means unknown.
 */
class LocationManager private constructor() {

    @Volatile
    var latitude: Double = 0.0

    @Volatile
    var longitude: Double = 0.0

    companion object {
        private val instance: LocationManager by lazy { LocationManager() }

        fun get(): LocationManager = instance
    }
}
