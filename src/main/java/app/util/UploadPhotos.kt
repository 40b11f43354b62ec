/*
 * Shows the progress of a photo upload. A row holds the percentage and a status label, with a
 * linear progress bar below it and an optional device name at the end. In the error state the
 * percentage and the bar are hidden and only the error label is shown. Otherwise the label reads
 * as success or as in progress, depending on the state.
 */
package app.util

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.britelio.R
import com.britelio.ui.common.UploadPhotosState

@Composable
fun UploadPhotosProgress(state: UploadPhotosState, showDevice: Boolean) {
    Column(
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.margin_normal))
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.margin_small)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The percentage text is shown only outside the error state, so an error never shows a
            // stale number.
            if (!state.isError()) {
                Text(
                    text = "${state.progress}%",
                    color = R.color.textWhite.colorRes(),
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold
                )

                // The success state keeps the percentage visible but swaps the in-progress label
                // for the success label.
                if (state.isSuccess()) {
                    TextWithPadding(
                        stringResource(R.string.photo_upload_progress_success_label)
                    )
                } else {
                    TextWithPadding(
                        stringResource(R.string.photo_upload_progress_label)
                    )
                }
            } else {
                TextWithPadding(
                    stringResource(R.string.photo_upload_progress_error_label)
                )
            }
        }
        // The bar follows the same error rule as the percentage text, so both are hidden together.
        if (!state.isError()) {
            // Post progress as a fraction between 0.0 - 1.0
            val progress = state.progress.toFloat() / 100
            LinearProgressIndicator(
                progress = { progress },
                modifier = Modifier.fillMaxWidth(),
                color = R.color.white.colorRes(),
                trackColor = R.color.progressWhite.colorRes()
            )
        }
        // The device's default or friendly name is appended only when the caller asks for it.
        if (showDevice) {
            TitleText(state.device.getDefaultOrFriendlyName(), color = R.color.colorOnSurface)
        }
    }
}
