/*
 * Draws a full-width message card whose background colour follows its severity. It holds a title,
 * a message and an optional clickable action line. Its texts arrive as ready strings, not
 * resources.
 */
package app.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.SeverityLevel
import com.britelio.R

/** Message cards with texts given as strings. */
object MessageCards {
    /** A card coloured by [severity] with [title], [message] and, when given, [actionText] running [action]. */
    @JvmStatic
    @Composable
    fun MessageCard(title: String, message: String, actionText: String?, severity: SeverityLevel, action: () -> Unit) {
        // This is a when expression, so each severity must map to a colour here. INFO, WARNING and
        // ERROR each pick their own background resource.
        val container = when (severity) {
            SeverityLevel.INFO -> R.color.bgInfoMessage
            SeverityLevel.WARNING -> R.color.bgWarningMessage
            SeverityLevel.ERROR -> R.color.bgErrorMessage
        }
        Card(Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = container.colorRes())) {
            Column(Modifier.padding(16.dp)) {
                Text(title, style = MaterialTheme.typography.titleSmall)
                Text(message, style = MaterialTheme.typography.bodySmall)
                // When actionText is null, no action line is drawn and action can never run.
                actionText?.let { Text(it, Modifier.clickable(onClick = action), style = MaterialTheme.typography.labelLarge) }
            }
        }
    }
}
