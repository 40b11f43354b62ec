/*
 * Renders one device alert as an outlined card. The alert's severity picks the card colour and the
 * trailing icon and tint. Its type and severity then pick at most one title string. That choice
 * decides the layout: a one-line list item, or a padded column whose troubleshoot action calls the
 * supplied callback.
 */
package app.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement.spacedBy
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.britelio.R
import com.britelio.ui.common.DeviceAlert
import app.model.SeverityLevel
import ui.wallet.AlertType

@Composable
fun AlertContent(
    alert: DeviceAlert,
    onRssiTroubleshoot: () -> Unit
) {
    // These are the defaults for any severity other than WARNING or ERROR. Only those two branches
    // of the next when overwrite them.
    var startIcon = R.drawable.ic_info
    var startIconTint = R.color.statusCardAlertLightGray
    // The when returns the container colour resource and also reassigns the icon and tint, which
    // is why those two are vars declared above it.
    val bgContainer = when (alert.severity) {
        SeverityLevel.WARNING -> {
            startIcon = R.drawable.ic_warning_orange
            startIconTint = R.color.statusCardAlertLight
            R.color.statusCardAlertContainer
        }
        SeverityLevel.ERROR -> {
            startIcon = R.drawable.ic_error_red
            startIconTint = R.color.statusCardAlertError
            R.color.alertErrorContainer
        }
        else -> {
            R.color.alertOtherContainer
        }
    }
    // Zero means no title was chosen. At most one of these two ends up non-zero.
    var simpleTitle = 0
    var complexTitle = 0
    // LOW_BATTERY always gets the simple title, whatever its severity. LOW_STATION_RSSI gets the
    // complex title on WARNING and the simple title on ERROR. Any other combination leaves both at
    // zero, and the card is then drawn with no content.
    when {
        alert.alert == AlertType.LOW_BATTERY -> {
            simpleTitle = R.string.fail_alert_battery
        }
        alert.alert == AlertType.LOW_STATION_RSSI -> {
            if (alert.severity == SeverityLevel.WARNING) {
                complexTitle = R.string.fail_alert_rssi_warning
            } else if (alert.severity == SeverityLevel.ERROR) {
                simpleTitle = R.string.fail_alert_rssi_error
            }
        }
    }

    OutlinedCard(
        colors = CardDefaults.outlinedCardColors(
            containerColor = colorResource(id =  bgContainer)
        ),
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.radius_medium))
    ) {
        // Both layouts lead with a grey info icon and trail with the severity icon. Only the
        // complex layout offers an action.
        if (simpleTitle != 0) {
            ListItem(
                colors = ListItemDefaults.colors(
                    containerColor = Color.Transparent
                ),
                leadingContent = {
                    Icon(
                        painterResource(id = R.drawable.ic_info),
                        contentDescription = null,
                        tint = colorResource(id = R.color.grey4)
                    )
                },
                headlineContent = {
                    Text(
                        text = stringResource(id = simpleTitle),
                        style = MaterialTheme.typography.bodySmall
                    )
                },
                trailingContent = {
                    Icon(
                        painterResource(id = startIcon),
                        contentDescription = null,
                        tint =  colorResource(id = startIconTint)
                    )
                },
            )
        } else if (complexTitle != 0) {
            // The layout has 16dp inner padding and 12dp between the header row and the action
            // row.
            Column(
                verticalArrangement = spacedBy(12.dp),
                modifier = Modifier.padding(16.dp),
            ) {
                Row(
                    horizontalArrangement = spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    Icon(
                        painterResource(id = R.drawable.ic_info),
                        contentDescription = null,
                        tint = colorResource(id = R.color.grey4)
                    )
                    // weight(1f, true) makes the text fill the width the icons leave, so the
                    // trailing icon stays at the end and long text wraps.
                    Text(
                        text = stringResource(id = complexTitle),
                        modifier = Modifier.weight(1f, true),
                        style = MaterialTheme.typography.bodySmall
                    )
                    Icon(
                        painterResource(id = startIcon),
                        contentDescription = null,
                        tint =  colorResource(id = startIconTint)
                    )
                }
                // fillMaxWidth with End alignment pushes the action to the right edge of the card.
                Column(
                    horizontalAlignment = Alignment.End,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // This clickable text is the only place onRssiTroubleshoot is invoked.
                    Text(
                        text = stringResource(
                            id = R.string.action_troubleshoot
                        ),
                        modifier = Modifier.clickable(onClick = onRssiTroubleshoot),
                        style = MaterialTheme.typography.labelLarge
                    )
                }
            }
        }
    }
}
