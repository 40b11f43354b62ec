/*
 * Shows a padded column with an optional headline, an optional body and an optional full-width
 * action button. Each part is drawn only when its value is non-null. The button needs both
 * actionText and onActionClick. Its label uses ButtonLabel code 2, which falls to the
 * primary-colored branch.
 */
package app.ui.bindings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import app.util.TextWithPadding
import com.britelio.R

@Composable
fun ColumnScope.InfoCard(
    headline: String?,
    body: String?,
    actionText: String?,
    onActionClick: (() -> Unit)?
) {
    Column(modifier = Modifier.padding(dimensionResource(R.dimen.padding_small))) {
        // Null hides the headline, but an empty string still renders an empty Text.
        headline?.let { text ->
            Text(
                text = text,
                color = colorResource(R.color.textPrimary),
                style = MaterialTheme.typography.labelLarge
            )
        }
        // The body gets only top padding, which separates it from the headline.
        body?.let { text ->
            TextWithPadding(
                text = text,
                paddingValues = PaddingValues(top = dimensionResource(R.dimen.padding_smaller))
            )
        }
        // A label with a null handler shows nothing at all, not a disabled button.
        actionText?.let { text ->
            if (onActionClick != null) {
                val colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(R.color.buttonLight),
                    contentColor = colorResource(R.color.colorPrimary)
                )
                val shape = RoundedCornerShape(dimensionResource(R.dimen.radius_button))
                val modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(R.dimen.padding_normal))
                // Keyed on the handler, so a new lambda from the caller replaces the remembered
                // one.
                val stableAction = remember(onActionClick) { onActionClick }
                Button(
                    onClick = stableAction,
                    modifier = modifier,
                    shape = shape,
                    colors = colors
                ) {
                    ButtonLabel(buttonType = 2, text = text)
                }
            }
        }
    }
}
