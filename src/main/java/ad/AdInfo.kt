package ad

/**
 * The answer to one ad request (one ad slot): its adverts in display order. Callers use the
 * first one. [getItems] and [getAdList] are the same list under the names other callers use.
 */
class AdInfo(val adverts: List<AdItem> = emptyList()) {

    fun getItems(): List<AdItem> = adverts

    fun getAdList(): List<AdItem> = adverts

    override fun toString(): String = "AdInfo(adverts=$adverts)"
}
