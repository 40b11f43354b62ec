package app.util

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.britelio.R

/** ExpandableCard's text: what cancelling the photo upload means. */
@Composable
fun ExpandableCardText() {
    Text(stringResource(R.string.photo_upload_cancelled_message))
}
