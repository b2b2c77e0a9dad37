package keyboarddata

/**
 * The keys of the plate keyboard rows: letters, numbers, and symbols ending with the space key,
 * whose label is the localized text set before the rows are built.
 */
object KeyboardLayoutSource {
    @JvmField
    val letters: List<String> = ('A'..'Z').map { it.toString() }

    @JvmField
    val numbers: List<String> = ('0'..'9').map { it.toString() }

    /** The label of the space key; typing it inserts " ". */
    @JvmField
    var spaceText: String = "Space"

    var spaceLabel: String
        get() = spaceText
        set(value) {
            spaceText = value
        }

    /** Built on first use, so it carries the space label set by then. */
    @JvmField
    val symbols: Lazy<List<String>> = lazy { listOf("-", ".", "·", spaceText) }
}
