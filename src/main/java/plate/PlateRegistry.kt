package plate

/**
 * The plate regions the edit screen offers and every plate style, in declaration order, so the
 * first style of a region is its default.
 */
object PlateRegistry {
    @JvmField
    val supportedRegions: Lazy<List<PlateRegion>> = lazy { PlateRegion.values().toList() }

    @JvmField
    val plateTypes: Lazy<List<PlateType>> = lazy {
        listOf(
            PlateType.China.Blue, PlateType.China.Yellow, PlateType.China.Green, PlateType.China.Black,
            PlateType.HongKong.Black, PlateType.HongKong.White, PlateType.HongKong.Yellow,
            PlateType.Rus.Single, PlateType.Russia.Black, PlateType.Russia.White,
            PlateType.Eu.Single, PlateType.Euro.Black, PlateType.Euro.White,
            PlateType.Classic.Black, PlateType.Classic.White,
            PlateType.Simple.Black, PlateType.Simple.White,
            PlateType.Basic.Black, PlateType.Basic.White,
            PlateType.Unlisted.Black, PlateType.Unlisted.White
        )
    }

    /** Throws for a style that is not registered, e.g. one restored from a stale saved name. */
    fun validate(type: PlateType) {
        require(type in plateTypes.value) { "unknown plate type $type" }
    }

}
