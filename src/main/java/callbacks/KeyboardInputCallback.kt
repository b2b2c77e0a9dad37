package callbacks

/** Receives the text typed in the plate keyboard when the user saves it. */
fun interface KeyboardInputCallback {
    fun onInput(text: String)
}
