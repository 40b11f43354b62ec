package com.britelio.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.model.SeverityLevel

/**
 * A message card: title, text, icon and action as resources, its severity and whether it has an
 * outline; the card's primary action is [action], and a second one can make the whole card
 * clickable.
 */
data class DataForMessageView @JvmOverloads constructor(
    val extraTopPadding: Float = 0f,
    val title: Int? = null,
    val subtitle: SubtitleForMessageView? = null,
    val drawable: Int? = null,
    val action: ActionForMessageView? = null,
    val useStroke: Boolean = false,
    val severityLevel: SeverityLevel = SeverityLevel.INFO,
    val onCloseListener: (() -> Unit)? = null,
    val primaryClick: (() -> Unit)? = action?.onClickListener,
    val secondaryAction: String? = null,
    val secondaryClick: (() -> Unit)? = null,
) {
    val primaryAction: String?
        @Composable get() = action?.let { stringResource(it.label) }
}
