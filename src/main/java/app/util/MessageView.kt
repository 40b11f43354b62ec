/*
 * Draws a full-width rounded card for one message. The card's background and border colors come
 * from the message's severity level. Inside, ContentWithIcon shows the title, subtitle, icon and
 * at most one action link. The primary action wins over the secondary one. When the secondary text
 * and callback are both present, the content modifier also carries a clickable that runs the
 * secondary callback.
 */
package app.util

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.model.SeverityLevel
import com.britelio.R
import com.britelio.ui.common.DataForMessageView

@Composable
fun DataMessage(item: DataForMessageView) {
    // Container color and stroke color per severity level
    val (containerColorResId, strokeColorResId) =
        when (item.severityLevel) {
            SeverityLevel.INFO -> Pair(
                R.color.bgInfoMessage,
                R.color.strokeInfoMessage
            )

            SeverityLevel.ERROR -> Pair(
                R.color.bgErrorMessage,
                R.color.strokeErrorMessage
            )

            SeverityLevel.WARNING -> Pair(
                R.color.bgWarningMessage,
                R.color.strokeWarningMessage
            )
        }

    // The stroke is drawn only when useStroke is set; a null border leaves the Card without one,
    // and the stroke color is then unused.
    val border = if (item.useStroke) {
        BorderStroke(1.dp, strokeColorResId.colorRes())
    } else {
        null
    }
    val contentPadding = dimensionResource(R.dimen.content_padding_normal)

    Card(
        modifier = Modifier
            .fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = containerColorResId.colorRes()),
        shape = RoundedCornerShape(dimensionResource(R.dimen.radius_extra_large)),
        border = border
    ) {
        // The clickable modifier is passed together with a condition: the secondary text must be
        // non-null and non-empty, and secondaryClick must be non-null.
        ContentWithIcon(
            params = ContentParams(
                modifier = Modifier
                    .thenIfNotNull(
                        !item.secondaryAction.isNullOrEmpty() && item.secondaryClick != null,
                        Modifier.clickable(onClick = { item.secondaryClick?.invoke() })
                    ),
                contentPadding = contentPadding,
                title = item.title,
                subtitle = item.subtitle,
                icon = item.drawable,
                action = if (!item.primaryAction.isNullOrEmpty() && item.primaryClick != null) {
                    ActionParams(
                        text = item.primaryAction,
                        textModifier = Modifier.clickable {
                            item.primaryClick.invoke()
                        }
                    )
                } else if (!item.secondaryAction.isNullOrEmpty() && item.secondaryClick != null) {
                    ActionParams(
                        text = item.secondaryAction,
                        textModifier = Modifier.clickable {
                            item.secondaryClick.invoke()
                        }
                    )
                } else {
                    // When neither text and callback pair is complete, no action link is shown.
                    null
                }
            )
        )
    }
}
