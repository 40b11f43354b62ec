package app.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.britelio.R
import com.britelio.data.models.Reward

/** A reward's contents on its details screen. */
object RewardViews {
    /**
     * The [reward]'s day and tokens, the network's label when [providerLabel], and the lines of
     * [list] (their texts) below; a click runs [onClick].
     */
    @JvmStatic
    @Composable
    fun rewardContent(reward: Reward, providerLabel: Boolean, list: ArrayList<*>, onClick: () -> Unit) {
        Column(Modifier.clickable(onClick = onClick).padding(16.dp)) {
            Text(reward.timestamp, style = MaterialTheme.typography.bodySmall)
            Text(stringResource(R.string.rewards_tokens, reward.total), style = MaterialTheme.typography.titleLarge)
            if (providerLabel) Text(stringResource(R.string.rewards_provider), style = MaterialTheme.typography.labelMedium)
            list.forEach { Text(it.toString(), style = MaterialTheme.typography.bodyMedium) }
        }
    }
}
