package plate

/**
 * A licence-plate style: the region it belongs to and, where the style fixes them, the colours of
 * the number and of the hint on its background. Every style is an object, so styles compare by
 * identity; toString() gives the stable name that is saved ("China.Blue", "Rus.Single").
 */
sealed class PlateType(
    @JvmField val region: PlateRegion,
    val colors: Colors?
) {
    /** Colours (ARGB) of the plate number and of the hint shown while it is empty. */
    class Colors(val textColor: Int, val hintColor: Int)

    override fun toString(): String =
        javaClass.name.substringAfter("PlateType$").replace('$', '.')

    /** Russian single-line plate: the number and a separate region field. */
    sealed class Rus(colors: Colors?) : PlateType(PlateRegion.Russia, colors) {
        object Single : Rus(DARK_ON_LIGHT)
    }

    /** European single-line plate with the blue band. */
    sealed class Eu(colors: Colors?) : PlateType(PlateRegion.Europe, colors) {
        object Single : Eu(DARK_ON_LIGHT)
    }

    sealed class China(colors: Colors?) : PlateType(PlateRegion.China, colors) {
        object Black : China(LIGHT_ON_DARK)
        object Yellow : China(DARK_ON_LIGHT)
        object Blue : China(LIGHT_ON_DARK)
        object Green : China(DARK_ON_LIGHT)
    }

    sealed class HongKong(colors: Colors?) : PlateType(PlateRegion.HongKong, colors) {
        object Black : HongKong(LIGHT_ON_DARK)
        object White : HongKong(DARK_ON_LIGHT)
        object Yellow : HongKong(DARK_ON_LIGHT)
    }

    sealed class Russia(colors: Colors?) : PlateType(PlateRegion.Russia, colors) {
        object Black : Russia(LIGHT_ON_DARK)
        object White : Russia(DARK_ON_LIGHT)

        /** The standard Russian plate under the name the edit screen uses: Rus.Single itself. */
        class Standard private constructor() {
            companion object {
                @JvmField
                val INSTANCE: PlateType = Rus.Single
            }
        }
    }

    sealed class Euro(colors: Colors?) : PlateType(PlateRegion.Europe, colors) {
        object Black : Euro(LIGHT_ON_DARK)
        object White : Euro(DARK_ON_LIGHT)

        /** The standard European plate under the name the edit screen uses: Eu.Single itself. */
        class Standard private constructor() {
            companion object {
                @JvmField
                val INSTANCE: PlateType = Eu.Single
            }
        }
    }

    sealed class Classic(colors: Colors?) : PlateType(PlateRegion.UnitedStates, colors) {
        object Black : Classic(LIGHT_ON_DARK)
        object White : Classic(DARK_ON_LIGHT)
    }

    sealed class Simple(colors: Colors?) : PlateType(PlateRegion.Singapore, colors) {
        object Black : Simple(LIGHT_ON_DARK)
        object White : Simple(DARK_ON_LIGHT)
    }

    sealed class Basic(colors: Colors?) : PlateType(PlateRegion.Malaysia, colors) {
        object Black : Basic(LIGHT_ON_DARK)
        object White : Basic(DARK_ON_LIGHT)
    }

    /** Styles without a background of their own: the plain layout, default colours. */
    sealed class Unlisted : PlateType(PlateRegion.Vietnam, null) {
        object Black : Unlisted()
        object White : Unlisted()
    }

    private companion object {
        val DARK_ON_LIGHT = Colors(0xFF000000.toInt(), 0x80000000.toInt())
        val LIGHT_ON_DARK = Colors(0xFFFFFFFF.toInt(), 0x80FFFFFF.toInt())
    }
}
