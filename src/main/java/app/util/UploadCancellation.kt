/*
 * Shows a dialog telling the user an upload was cancelled, and cancels a device's queued upload
 * work through WorkManager. The dialog is composed only while show is true and closes only through
 * its confirm button, which calls onUnderstand, so the caller must set show to false there.
 */
package app.util

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import androidx.work.WorkManager
import com.britelio.R
import timber.log.Timber

abstract class UploadCancellation {

    companion object {

        @Composable
        @JvmStatic
        fun UploadCancelledDialog(show: Boolean, onUnderstand: () -> Unit) {

            if (show) {

                val space = dimensionResource(R.dimen.space_large)

                val modifier = Modifier.padding(horizontal = space)

                val containerColor = colorResource(R.color.idle_cluster)

                // Back press and outside taps cannot close the dialog; without the platform
                // default width, its width follows the horizontal padding of the modifier instead.
                val properties = DialogProperties(
                    dismissOnBackPress = false,
                    dismissOnClickOutside = false,
                    usePlatformDefaultWidth = false
                )

                // A remembered no-op makes the dialog ignore dismiss requests and passes the same
                // lambda on each recomposition.
                val onDismiss: () -> Unit = remember { {} }

                AlertDialog(
                    onDismissRequest = onDismiss,
                    confirmButton = {
                        TextButton({ onUnderstand() }) {
                            Text(text = stringResource(R.string.understood))
                        }
                    },
                    modifier = modifier,
                    title = { UploadCancelledTitle() },
                    text = { UploadCancelledText() },
                    containerColor = containerColor,
                    properties = properties
                )
            }
        }

        @JvmStatic
        fun cancelUploadWork(context: Context, deviceId: String) {

            Timber.d("Cancelling Upload Photos Work Manager for device [$deviceId].")

            val workManager = WorkManager.getInstance(context)

            // Only work enqueued with this exact tag is cancelled; for device "A1" the tag is
            // "UPLOAD_PHOTO_A1".
            workManager.cancelAllWorkByTag("UPLOAD_PHOTO_$deviceId")
        }
    }
}
