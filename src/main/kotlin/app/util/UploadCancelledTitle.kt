package app.util

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.britelio.R

/** UploadCancelledDialog's title: the photo upload was cancelled. */
@Composable
fun UploadCancelledTitle() {
    Text(stringResource(R.string.photo_upload_cancelled_title))
}
