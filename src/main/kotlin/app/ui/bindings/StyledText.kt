package app.ui.bindings

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight

/** A button label's text in [fontWeight] and the colour resource [colorResId]. */
@Composable
fun StyledText(text: String, fontWeight: FontWeight, colorResId: Int) {
    Text(text = text, color = colorResource(colorResId), fontWeight = fontWeight, style = MaterialTheme.typography.labelLarge)
}
