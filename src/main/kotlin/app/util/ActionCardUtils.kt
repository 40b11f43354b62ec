/*
 * Draws a full-width card for a task under way: a title row that can end in an icon button, a text
 * shown only when non-empty, and an outlined action button shown on request. The caller sets what
 * is visible through the two flags. The click lambdas may be null; the matching button still shows
 * but does nothing.
 */
package app.util

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.bindings.SharedContent

/** The card of a task under way: its title row (optional icon), text and an optional action. */
object ActionCardUtils {
    @JvmStatic
    @Composable
    fun showActionCard(
        title: String,
        subtitle: String,
        actionLabel: String,
        showAction: Boolean,
        showIcon: Boolean,
        onAction: (() -> Unit)?,
        onIcon: (() -> Unit)?
    ) {
        Card(Modifier.fillMaxWidth()) {
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Row {
                    // Weight 1f gives the title the row's free width, so the icon sits at the
                    // right edge.
                    Text(title, Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
                    if (showIcon) IconButton(onClick = { onIcon?.invoke() }, content = SharedContent.UPDATE_ICON)
                }
                if (subtitle.isNotEmpty()) Text(subtitle, style = MaterialTheme.typography.bodyMedium)
                if (showAction) OutlinedButton(onClick = { onAction?.invoke() }) { Text(actionLabel) }
            }
        }
    }
}
