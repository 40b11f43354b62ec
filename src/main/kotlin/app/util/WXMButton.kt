/*
 * Draws the app's full-width button with an 18dp icon, an 8dp gap and its label.
 */
package app.util

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** The app's full-width button: the drawable [icon] before [text], running [action]. */
@Composable
fun WXMButton(text: String, icon: Int, action: () -> Unit) {
    // Button lays out its content in a row, so the icon, spacer and text line up left to right.
    Button(onClick = action, modifier = Modifier.fillMaxWidth()) {
        // The label beside the icon names the action, so the icon has no content description.
        Icon(painterResource(icon), contentDescription = null, modifier = Modifier.size(18.dp))
        Spacer(Modifier.width(8.dp))
        Text(text)
    }
}
