/*
 * Draws one radio option of ThemedCard, with the whole row as the click target.
 */
package app.util

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** ThemedCard's option: a radio button with the string [titleResId]; choosing it reports true to [onSelect]. */
@Composable
fun ThemedCardContent(titleResId: Int, isSelected: Boolean, enabled: Boolean, onSelect: (Boolean) -> Unit) {
    // The row reports true even when the option is already selected.
    Row(
        Modifier.selectable(selected = isSelected, enabled = enabled, onClick = { onSelect(true) }).padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // onClick is null so the row's selectable modifier handles clicks, and one tap is handled
        // once. enabled false greys the button along with the row.
        RadioButton(selected = isSelected, onClick = null, enabled = enabled)
        Text(stringResource(titleResId))
    }
}
