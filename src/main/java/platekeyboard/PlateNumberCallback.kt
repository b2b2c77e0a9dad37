package platekeyboard

/** The plate screen's name for the keyboard's save callback. */
typealias PlateNumberCallback = callbacks.KeyboardInputCallback
