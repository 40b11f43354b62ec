package app.ui.util

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme

/** The theme ThemeHolder's composition local gives where none is provided: the light colour scheme. */
object DefaultTheme : () -> ColorScheme {
    override fun invoke(): ColorScheme = lightColorScheme()
}
