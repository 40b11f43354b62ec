package app.util

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.britelio.R

/** ExpandableCard's title: the photo upload was cancelled. */
@Composable
fun ExpandableCardTitle() {
    Text(stringResource(R.string.photo_upload_cancelled_title))
}
