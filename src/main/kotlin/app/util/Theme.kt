package app.util

/** The app's light or dark look, which Compose pieces read from [LocalTheme]. */
enum class Theme {
    LIGHT,
    DARK
}
