package app.config

/** Theme of the plate keyboard dialog, chosen by the "key_style" argument (0, 1, 2). */
enum class EditorStyle {
    DayNight,
    Light,
    Default
}
