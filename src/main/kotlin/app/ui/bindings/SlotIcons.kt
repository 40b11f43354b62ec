/*
 * Holds reusable composable icon lambdas for slot content.
 */
package app.ui.bindings

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.britelio.R

/** Contents for SlotContent's slot: the photo, reward and wallet icons. */
object SlotIcons {
    @JvmField
    val PHOTO_ICON: @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_photo), contentDescription = null) }

    @JvmField
    val REWARD_ICON: @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_reward), contentDescription = null) }

    @JvmField
    val WALLET_ICON: @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_wallet), contentDescription = null) }
}
