/*
 * Provides a Compose action button: a rounded, raised card styled from app resources that wraps a
 * WXMButton, whose title and icon are both looked up from the same index.
 */
package app.util

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.britelio.R

object AppUtils {

    @JvmStatic
    @Composable
    fun ActionButton(index: Int, onClickListener: () -> Unit) {
        // The card only frames and styles the button, and clicks are passed to the inner button
        // through onClickListener.
        Card(
            shape = RoundedCornerShape(dimensionResource(id = R.dimen.radius_extra_extra_large)),
            colors = CardDefaults.cardColors(containerColor = colorResource(id = R.color.wallet)),
            elevation = CardDefaults.cardElevation(
                defaultElevation = dimensionResource(id = R.dimen.elevation_normal)
            )
        ) {
            WXMButton(
                text = stringResource(id = getButtonTitle(index)),
                icon = getButtonIcon(index),
                action = onClickListener
            )
        }
    }
}
