/*
 * Renders a button's label from an integer style code. Code 0 gives bold text only, code 1 gives
 * bold text followed by a small icon in the same color, and any other code gives bold text in the
 * primary color. ImageCard passes 0 and InfoCard passes 2.
 */
package app.ui.bindings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.util.TextWithPadding
import com.britelio.R

@Composable
fun RowScope.ButtonLabel(
    buttonType: Int,
    text: String
) {
    // The code is a plain Int with no range check, so every value other than 0 or 1, negatives
    // included, takes the else branch.
    when (buttonType) {
        0 -> {
            StyledText(
                text = text,
                fontWeight = FontWeight.Bold,
                colorResId = R.color.textOnImage
            )
        }
        1 -> {
            StyledText(
                text = text,
                fontWeight = FontWeight.Bold,
                colorResId = R.color.textOnAccent
            )
            // The icon has no content description, so only the text is announced. It is padded
            // away from the text and tinted with textOnAccent to match it.
            val icon = painterResource(id = R.drawable.ic_external_link)
            Icon(
                painter = icon,
                modifier = Modifier
                    .padding(start = dimensionResource(R.dimen.padding_smaller))
                    .size(18.dp),
                tint = colorResource(R.color.textOnAccent),
                contentDescription = null
            )
        }
        else -> {
            TextWithPadding(
                text = text,
                fontWeight = FontWeight.Bold,
                colorResId = R.color.colorPrimary
            )
        }
    }
}
