package app.util

import androidx.compose.ui.Modifier

/** A content's action: its text and the modifier that makes the text clickable. */
data class ActionParams(val text: String?, val textModifier: Modifier)
