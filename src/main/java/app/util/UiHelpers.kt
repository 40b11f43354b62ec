/*
 * Renders a screen header in Compose: a title row with an optional info icon, and an optional
 * subtitle underneath in the secondary text color. Whether each optional part appears depends on
 * whether its argument is null, not on separate flags.
 */
package app.util

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.ui.bindings.SharedContent
import com.britelio.R

object UiHelpers {
    // Header with a title row (optional action icon) and an optional subtitle below it.
    @JvmStatic
    @Composable
    fun showHeader(
        title: String,
        subtitle: String?,
        action: (() -> Unit)?
    ) {
        // gap_medium separates the title row from the subtitle. Inside the row, gap_large
        // separates the title from the icon, and both are centered vertically.
        Column(verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.gap_medium))) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.gap_large)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                TitleText(title)
                // The icon appears only when an action is given, and tapping it calls that action
                // directly.
                if (action != null) {
                    IconButton(
                        onClick = action,
                        modifier = Modifier.size(20.dp),
                        colors = IconButtonDefaults.iconButtonColors(contentColor = colorResource(R.color.textPrimary)),
                        content = SharedContent.TINTED_INFO_ICON
                    )
                }
            }
            // Only null hides the subtitle. An empty string is still rendered, in the
            // textSecondary color, and still takes a gap_medium gap.
            if (subtitle != null) {
                TextWithPadding(subtitle, colorResId = R.color.textSecondary)
            }
        }
    }
}
