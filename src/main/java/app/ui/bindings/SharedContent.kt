/*
 * Declares a functional interface with one composable Content method. Its companion holds
 * ready-made composable lambdas: plain and tinted info icons, an update icon, scrollable
 * photo-upload terms with styled links, and a photo verification title. Each lambda resolves its
 * strings and colors from resources when it is composed, so the output follows the current locale
 * and theme.
 */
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
import com.britelio.R

fun interface SharedContent {
    /**
     * Being the single abstract method, Content lets a composable lambda be converted to
     * SharedContent.
     */
    @Composable fun Content()

    companion object {
        // @JvmField exposes each lambda as a field that Java reads without a getter.
        @JvmField
        val INFO_ICON: @Composable () -> Unit = {
            Icon(
                painter = painterResource(id = R.drawable.ic_info),
                contentDescription = stringResource(R.string.info_icon_description)
            )
        }

        @JvmField
        val UPDATE_ICON: @Composable () -> Unit = {
            Icon(
                painter = painterResource(id = R.drawable.ic_update),
                contentDescription = stringResource(R.string.action_update_station)
            )
        }

        // Draws the same icon and description as INFO_ICON, but as a separate field, so changing
        // one leaves the other as it is.
        @JvmField
        val RESULT_CARD_INFO_ICON: @Composable () -> Unit = {
            Icon(
                painter = painterResource(id = R.drawable.ic_info),
                contentDescription = stringResource(R.string.info_icon_description)
            )
        }

        // Unlike INFO_ICON, this one sets the tint explicitly to textPrimary instead of using
        // Icon's default content color.
        @JvmField
        val TINTED_INFO_ICON: @Composable () -> Unit = {
            val icon = painterResource(id = R.drawable.ic_info)
            val text = stringResource(R.string.info_icon_description)
            Icon(
                painter = icon,
                contentDescription = text,
                tint = colorResource(R.color.textPrimary)
            )
        }

        // The terms sit in a vertically scrolling Row, and the remembered scroll state keeps the
        // position across recompositions.
        @JvmField
        val PHOTO_UPLOAD_TERMS: @Composable () -> Unit = {
            val scrollState = rememberScrollState()
            Row(
                modifier = Modifier.verticalScroll(scrollState)
            ) {
                // Both URLs are substituted as format arguments into the terms string, and the
                // result is then parsed as HTML.
                val termsOfUseUrl = stringResource(R.string.terms_of_use_url)
                val privacyPolicyUrl = stringResource(R.string.privacy_policy_url)
                // The formatted string is HTML; its links get the highlighted span style.
                val spannable = AnnotatedString.fromHtml(
                    stringResource(R.string.photo_upload_terms, termsOfUseUrl, privacyPolicyUrl),
                    linkStyles = TextLinkStyles(
                        style = SpanStyle(
                            color = colorResource(R.color.colorPrimary),
                            fontWeight = FontWeight.Bold,
                            textDecoration = TextDecoration.Underline
                        )
                    )
                )
                // The color applies to text outside links. Links keep the color, weight and
                // underline from linkStyles.
                Text(
                    text = spannable,
                    color = colorResource(R.color.textPrimary),
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }

        // Uses a fixed 22 sp size and bold weight rather than a typography style.
        @JvmField
        val PHOTO_VERIFICATION_TITLE: @Composable () -> Unit = {
            Text(
                text = stringResource(R.string.photo_verification_title),
                color = colorResource(R.color.textTitle),
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
