package app.ui.bindings

import androidx.compose.runtime.Composable

/** The icons shown in the cards' icon buttons. */
object CardIcons {
    /** ImageCard's info icon. */
    val iconButtonContent: @Composable () -> Unit = SharedContent.INFO_ICON
}
