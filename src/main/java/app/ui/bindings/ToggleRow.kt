/*
 * Renders a padded row that toggles on tap and shows the string for itemId. itemId doubles as a
 * string resource id, so it must name a valid string. selected only sets the toggle state the row
 * exposes, and the caller must flip it after onSelect.
 */
package app.ui.bindings

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.util.TextWithPadding
import com.britelio.R

@Composable
fun ToggleRow(
    selected: Boolean,
    itemId: Int,
    enabled: Boolean,
    onSelect: (Int) -> Unit
) {
    // Toggling always reports the row's own id, whatever the new checked state is.
    val onValueChange = remember(onSelect, itemId) {
        { _: Boolean -> onSelect(itemId) }
    }

    // Padding comes before toggleable, so the touch target is the content inside the padding. When
    // enabled is false, taps do nothing.
    Row(
        modifier = Modifier
            .padding(horizontal = dimensionResource(R.dimen.padding_normal), vertical = dimensionResource(R.dimen.padding_medium))
            .toggleable(
                value = selected,
                enabled = enabled,
                onValueChange = onValueChange
            )
    ) {
        TextWithPadding(
            text = stringResource(itemId),
            colorResId = R.color.textSecondary
        )
    }
}
