/*
 * Lays out a card over a cropped background image. It has a title row with an optional icon
 * button, an optional subtitle and an optional action button labelled through ButtonLabel. The two
 * Boolean flags and whether the subtitle is empty decide which parts appear. Each click lambda is
 * wired only when its part is shown.
 */
package app.ui.bindings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.util.TextWithPadding
import com.britelio.R

@Composable
fun ColumnScope.ImageCard(
    subtitle: String,
    showAction: Boolean,
    onActionClick: () -> Unit,
    showIconButton: Boolean,
    title: String,
    onIconClick: () -> Unit,
    actionText: String
) {
    // Children are separated by gap_large, and the background painter is cropped to fill the whole
    // padded column.
    Column(
        modifier = Modifier
            .paint(painterResource(id = R.drawable.bg_image_card), contentScale = ContentScale.Crop)
            .padding(dimensionResource(R.dimen.padding_large)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.gap_large))
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
        ) {
            // Weight only splits the space left after unweighted children are measured. The 22 dp
            // icon button is unweighted, so it is measured first.
            Text(
                text = title,
                modifier = Modifier.weight(if (showIconButton) 0.8f else 1.0f),
                color = colorResource(R.color.textOnImage),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyLarge
            )
            if (showIconButton) {
                val colors = IconButtonDefaults.iconButtonColors(contentColor = colorResource(R.color.textOnImage))
                // remember is keyed on the lambda, so IconButton keeps the same instance until the
                // caller passes a different one.
                val iconClick = remember(onIconClick) { onIconClick }
                IconButton(
                    onClick = iconClick,
                    modifier = Modifier.size(22.dp),
                    colors = colors,
                    content = CardIcons.iconButtonContent
                )
            }
        }
        // An empty subtitle is skipped entirely, so no blank text takes a slot in the spaced
        // column.
        if (subtitle.isNotEmpty()) {
            TextWithPadding(
                text = subtitle,
                colorResId = R.color.textOnImageSecondary
            )
        }
        // The button is shown only when showAction is true. actionText is ignored otherwise.
        if (showAction) {
            val action = remember(onActionClick) { onActionClick }
            Button(
                onClick = action,
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(R.color.buttonOnImage),
                    contentColor = colorResource(R.color.textOnImage)
                )
            ) {
                // Code 0 gives a bold label in textOnImage with no trailing icon.
                ButtonLabel(buttonType = 0, text = actionText)
            }
        }
    }
}
