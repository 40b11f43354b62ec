package app.ui.bindings

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.britelio.R

/** Contents for SlotContent's slot: the photo, reward and wallet icons. */
object SampleSlots {
    @JvmField
    val FIRST_SLOT: @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_photo), contentDescription = null) }

    @JvmField
    val SECOND_SLOT: @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_reward), contentDescription = null) }

    @JvmField
    val THIRD_SLOT: @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_wallet), contentDescription = null) }
}
