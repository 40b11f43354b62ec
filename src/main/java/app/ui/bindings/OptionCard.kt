/*
 * Shows two ThemedCard choices side by side and uses their string resource ids as option ids. A
 * card is marked selected when selectedId equals its id, and choosing it calls onSelect with that
 * id. Both cards share the enabled flag.
 */
package app.ui.bindings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.util.ThemedSurfaces.Companion.ThemedCard
import com.britelio.R

@Composable
fun ColumnScope.OptionCard(
    selectedId: Int,
    enabled: Boolean,
    onSelect: (Int) -> Unit
) {
    Row(
        modifier = Modifier.padding(dimensionResource(R.dimen.padding_extra_small)),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.gap_medium))
    ) {
        val firstOption = R.string.option_card_first
        // If selectedId matches neither resource id, both cards show as unselected.
        val isFirstSelected = selectedId == firstOption
        // The Boolean from ThemedCard is ignored and only the fixed id is reported. The wrapper is
        // rebuilt only when onSelect changes.
        val onFirstSelect = remember(onSelect) {
            { _: Boolean -> onSelect(firstOption) }
        }
        ThemedCard(
            titleResId = firstOption,
            isSelected = isFirstSelected,
            enabled = enabled,
            onSelect = onFirstSelect
        )

        val secondOption = R.string.option_card_second
        // The two ids are distinct resources, so at most one card can be selected at a time.
        val isSecondSelected = selectedId == secondOption
        val onSecondSelect = remember(onSelect) {
            { _: Boolean -> onSelect(secondOption) }
        }
        ThemedCard(
            titleResId = secondOption,
            isSelected = isSecondSelected,
            enabled = enabled,
            onSelect = onSecondSelect
        )
    }
}
