package app.util

import androidx.compose.runtime.staticCompositionLocalOf

/** The [Theme] the Compose content below shows; light unless a screen provides another. */
val LocalTheme = staticCompositionLocalOf { Theme.LIGHT }
