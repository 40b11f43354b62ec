package app.util

import androidx.annotation.ColorRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.britelio.R

/**
 * Until the shared Compose pieces (app/util/ComposeTextKt.kt) come into the build, the same
 * TextWithPadding as there, for the widget's ActionButton; this file goes when that one comes in.
 */
@Composable
fun TextWithPadding(
    text: String,
    fontWeight: FontWeight = FontWeight.Normal,
    @ColorRes color: Int = R.color.gray900,
    paddingValues: PaddingValues = PaddingValues(0.dp)
) {
    Text(
        modifier = Modifier.padding(paddingValues),
        text = text,
        fontWeight = fontWeight,
        color = colorResource(id = color),
        style = MaterialTheme.typography.bodySmall
    )
}
