package app.util

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.britelio.R

/** ThemedIcon's button: a photo's remove icon, reporting [index] to [onSelect]; [selected] only tints its surface. */
@Composable
fun ThemedIconContent(selected: Boolean, enabled: Boolean, onSelect: (Int) -> Unit, index: Int) {
    IconButton(onClick = { onSelect(index) }, enabled = enabled) {
        Icon(painterResource(R.drawable.ic_delete), contentDescription = stringResource(R.string.action_remove_photo))
    }
}
