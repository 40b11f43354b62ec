package app.ui.bindings

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

/**
 * fun interface, so each constant below is a lambda holding composable content. Content must be
 * called from inside a composition.
 */
fun interface SampleContent {
    @Composable fun Content()

    /**
     * Fixed shared instances. Each one resolves its resources when it is composed, not when it is
     * created.
     */
    companion object {
        @JvmField
        val ICON_LABEL_A: @Composable () -> Unit = {
            Icon(
                painter = painterResource(id = 2131231153),
                contentDescription = stringResource(2131951658)
            )
        }

        @JvmField
        val ICON_LABEL_B: @Composable () -> Unit = {
            Icon(
                painter = painterResource(id = 2131231178),
                contentDescription = stringResource(2131952521)
            )
        }

        @JvmField
        val ICON_LABEL_C: @Composable () -> Unit = {
            Icon(
                painter = painterResource(id = 2131231153),
                contentDescription = stringResource(2131951658)
            )
        }

        // Sets the tint explicitly. The other icons use Icon's default tint from the local content
        // color.
        @JvmField
        val ICON_TEXT_D: @Composable () -> Unit = {
            val icon = painterResource(id = 2131231153)
            val text = stringResource(2131951658)
            Icon(
                painter = icon,
                contentDescription = text,
                tint = colorResource(2131099711)
            )
        }

        @JvmField
        val SCROLLABLE_LIST: @Composable () -> Unit = {
            // Remembered so the scroll position survives recomposition.
            val scrollState = rememberScrollState()
            Row(
                modifier = Modifier.verticalScroll(scrollState)
            ) {
                // Both segments are inserted into the format string before HTML parsing. Any
                // markup inside them is therefore parsed as HTML too.
                val segment1 = stringResource(2131952695)
                val segment2 = stringResource(2131952509)
                // The formatted string is HTML; its links get the highlighted span style.
                val spannable = AnnotatedString.fromHtml(
                    stringResource(2131952691, segment1, segment2),
                    linkStyles = TextLinkStyles(
                        style = SpanStyle(
                            color = colorResource(2131099713),
                            fontWeight = FontWeight.Bold,
                            textDecoration = TextDecoration.Underline
                        )
                    )
                )
                // This color applies to plain text only. Link ranges keep the span style given in
                // linkStyles.
                Text(
                    text = spannable,
                    color = colorResource(2131099711),
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }

        // Uses a fixed 22 sp size instead of a typography style.
        @JvmField
        val TEXT_ONLY: @Composable () -> Unit = {
            Text(
                text = stringResource(2131952692),
                color = colorResource(2131099752),
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
