/*
 * Wraps selectable content in rounded Compose containers that share the radius_card corner radius.
 * An icon goes in a Surface and a titled card goes in a Card, and each passes its selection state
 * and callbacks straight to its content composable.
 */
package app.util

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.britelio.R

abstract class ThemedSurfaces {

    companion object {

        @Composable
        @JvmStatic
        fun ThemedIcon(index: Int, wrapColor: Boolean, enabled: Boolean, onSelect: (Int) -> Unit) {

            val shape = RoundedCornerShape(dimensionResource(R.dimen.radius_card))

            // wrapColor alone picks the background: true gives cardBackgroundSelected, false gives
            // cardBackground.
            val color = if (wrapColor) colorResource(R.color.cardBackgroundSelected) else colorResource(R.color.cardBackground)

            Surface(
                shape = shape,
                color = color
            ) {
                // The arguments go in a different order than ThemedIcon receives them, with index
                // last.
                ThemedIconContent(wrapColor, enabled, onSelect, index)
            }
        }

        @Composable
        @JvmStatic
        fun ThemedCard(titleResId: Int, isSelected: Boolean, enabled: Boolean, onSelect: (Boolean) -> Unit) {

            // Unlike ThemedIcon, the container colour stays cardBackground whatever isSelected is,
            // so selection only reaches ThemedCardContent.
            val colors = CardDefaults.cardColors(containerColor = colorResource(R.color.cardBackground))

            Card(
                shape = RoundedCornerShape(dimensionResource(R.dimen.radius_card)),
                colors = colors
            ) {
                ThemedCardContent(titleResId, isSelected, enabled, onSelect)
            }
        }
    }
}
