/*
 * Builds the rewards screens' two cards: one for a day's reward and one for a single measured
 * value with its title and unit. Both fill the width and pad their content by 16dp. Only the
 * reward card is clickable.
 */
package app.util

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.bindings.SharedContent
import com.britelio.R
import com.britelio.data.models.Reward

/** The rewards screens' cards. */
object CardComposables {
    /** A day's [reward]: its day and tokens, opening it with [onClick]; its info icon runs [onInfoClick]. */
    @JvmStatic
    @Composable
    fun RewardCard(reward: Reward, enabled: Boolean, onClick: () -> Unit, onInfoClick: () -> Unit = {}) {
        // With enabled false the card ignores clicks and Material draws it in its disabled
        // colours.
        Card(onClick = onClick, modifier = Modifier.fillMaxWidth(), enabled = enabled) {
            Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                // Weight 1f gives the text column the free width, which pushes the info icon to
                // the end of the row.
                Column(Modifier.weight(1f)) {
                    Text(reward.timestamp, style = MaterialTheme.typography.bodySmall)
                    Text(stringResource(R.string.rewards_tokens, reward.total), fontWeight = FontWeight.Bold)
                }
                IconButton(onClick = onInfoClick, content = SharedContent.INFO_ICON)
            }
        }
    }

    /** The string [titleRes] over [value] with its [unit] in the colour [colorRes], and [text] below. */
    @JvmStatic
    @Composable
    fun ValueCard(value: Float?, titleRes: Int, colorRes: Int, unit: String, text: String = "") {
        Card(Modifier.fillMaxWidth()) {
            Column(Modifier.padding(16.dp)) {
                Text(stringResource(titleRes), style = MaterialTheme.typography.titleSmall)
                // The value gets two decimals in the default locale, then the unit: 3.14159 with
                // unit "mm" reads "3.14 mm", and a null value reads "- mm".
                Text(
                    "${value?.let { "%.2f".format(it) } ?: "-"} $unit",
                    color = colorResource(colorRes), fontSize = 24.sp, fontWeight = FontWeight.Bold
                )
                // The default empty text leaves this line out.
                if (text.isNotEmpty()) Text(text, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
