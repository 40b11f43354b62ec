/*
 * Lays out a message's optional icon to the left of a column holding a title, a text and an
 * action, each taken from ContentParams and skipped when null. The title and text are string
 * resources. The action's text is a plain string drawn with the caller's modifier, which carries
 * its click handling.
 */
package app.util

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** An icon beside the title, the text and the action of [params]. */
@Composable
fun ContentWithIcon(params: ContentParams) {
    // The caller's modifier comes first and the padding after it, so the padding lies inside any
    // size or background that modifier sets.
    Row(params.modifier.padding(params.contentPadding), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        // The icon is decorative, so it has no content description.
        params.icon?.let { Icon(painterResource(it), contentDescription = null) }
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            params.title?.let { Text(stringResource(it), style = MaterialTheme.typography.titleSmall) }
            params.subtitle?.message?.let { Text(stringResource(it), style = MaterialTheme.typography.bodySmall) }
            params.action?.text?.let {
                Text(it, modifier = params.action.textModifier, style = MaterialTheme.typography.labelLarge)
            }
        }
    }
}
