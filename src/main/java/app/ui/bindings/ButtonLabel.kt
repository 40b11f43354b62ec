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

/**
 * RowScope so it can sit directly in Button content. Types 0 and 1 have their own styles, and
 * every other value falls through to else.
 */
@Composable
fun RowScope.ButtonLabel(
    buttonType: Int,
    text: String
) {
    when (buttonType) {
        0 -> {
            StyledText(
                text = text,
                fontWeight = FontWeight.Bold,
                colorResId = 2131099824
            )
        }
        1 -> {
            StyledText(
                text = text,
                fontWeight = FontWeight.Bold,
                colorResId = 2131100537
            )
            // Type 1 adds a trailing 18 dp icon in the same color as its text. It is decorative,
            // so its content description is null.
            val icon = painterResource(id = 2131231201)
            Icon(
                painter = icon,
                modifier = Modifier
                    .padding(start = dimensionResource(2131166016))
                    .size(18.dp),
                tint = colorResource(2131100537),
                contentDescription = null
            )
        }
        else -> {
            TextWithPadding(
                text = text,
                fontWeight = FontWeight.Bold,
                colorResId = 2131099713
            )
        }
    }
}
