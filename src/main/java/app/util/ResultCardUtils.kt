/*
 * Renders a result card in Compose from plain strings and two optional callbacks. Flags and the
 * subtitle decide which parts appear: showIcon adds an info icon beside the title, a non-empty
 * subtitle adds a line of text, and showAction adds an accent-colored button. All of these are
 * stacked in one padded Column.
 */
package app.util

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.bindings.SharedContent
import com.britelio.R

object ResultCardUtils {
    // Card with a title row (optional icon), an optional subtitle and an optional action button.
    @JvmStatic
    @Composable
    fun showResultCard(
        title: String,
        subtitle: String,
        actionLabel: String,
        showAction: Boolean,
        showIcon: Boolean,
        onAction: (() -> Unit)?,
        onIcon: (() -> Unit)?
    ) {
        // Uses padding_normal horizontally and padding_small vertically, and puts gap_large
        // between the title row, the subtitle and the button.
        Column(
            Modifier.background(colorResource(R.color.cardBackground))
                .padding(dimensionResource(R.dimen.padding_normal), dimensionResource(R.dimen.padding_small)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.gap_large))
        ) {
            Row(Modifier.fillMaxWidth()) {
                // The title is weighted to take the row width left over after the fixed 22dp icon.
                // Without the icon, it fills the row.
                Text(
                    title, Modifier.weight(if (showIcon) 0.8f else 1.0f), colorResource(R.color.textPrimary), 18.sp,
                    fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodyLarge
                )
                if (showIcon) {
                    // Whether the icon shows depends only on showIcon. A null onIcon still shows
                    // the icon, but tapping it does nothing.
                    IconButton(
                        onClick = { onIcon?.invoke() },
                        modifier = Modifier.size(22.dp),
                        colors = IconButtonDefaults.iconButtonColors(contentColor = colorResource(R.color.textPrimary)),
                        content = SharedContent.RESULT_CARD_INFO_ICON
                    )
                }
            }
            // An empty subtitle is not emitted at all, so no spacing gap is added for it.
            if (subtitle.length > 0) {
                TextWithPadding(subtitle)
            }
            if (showAction) {
                // The button appears whenever showAction is true, even with an empty label. It
                // uses colorAccent as its container color and textOnAccent as its content color,
                // and a null onAction makes tapping it do nothing.
                Button(
                    onClick = { onAction?.invoke() },
                    modifier = Modifier.padding(top = dimensionResource(R.dimen.padding_smaller)),
                    colors = ButtonDefaults.buttonColors(colorResource(R.color.colorAccent), colorResource(R.color.textOnAccent))
                ) {
                    Text(actionLabel)
                }
            }
        }
    }
}
