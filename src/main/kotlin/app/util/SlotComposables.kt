/*
 * Wraps caller-supplied content in a full-width clickable card. The content sits left of a column
 * with a title and a text, both read from string resources. The shape defaults to 12dp rounded
 * corners.
 */
package app.util

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** A clickable card holding a slot's content beside a title and a text. */
object SlotComposables {
    /** [content] beside the strings [titleRes] and [textRes], in a card of [shape] running [onClick]. */
    @JvmStatic
    @Composable
    fun SlotContent(
        titleRes: Int,
        textRes: Int,
        shape: RoundedCornerShape = RoundedCornerShape(12.dp),
        onClick: () -> Unit,
        content: @Composable () -> Unit
    ) {
        // The whole card is the click target.
        Card(onClick = onClick, modifier = Modifier.fillMaxWidth(), shape = shape) {
            Row(Modifier.padding(16.dp), Arrangement.spacedBy(12.dp), Alignment.CenterVertically) {
                // The content is drawn first, so it sits at the row's start. The 12dp spacing
                // separates it from the texts, and the row centres everything vertically.
                content()
                Column {
                    Text(stringResource(titleRes), style = MaterialTheme.typography.titleSmall)
                    Text(stringResource(textRes), style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}
