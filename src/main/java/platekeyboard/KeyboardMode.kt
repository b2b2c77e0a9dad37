package platekeyboard

/** Full: letters, numbers and symbols; Partial: numbers and symbols only. */
enum class KeyboardMode {
    Full,
    Partial
}
