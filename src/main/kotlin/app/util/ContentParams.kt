package app.util

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.britelio.ui.common.SubtitleForMessageView

/** What [ContentWithIcon] shows: an icon beside a title, a text and an action, as resources. */
data class ContentParams(
    val modifier: Modifier,
    val contentPadding: Dp,
    val title: Int?,
    val subtitle: SubtitleForMessageView?,
    val icon: Int?,
    val action: ActionParams?,
)
