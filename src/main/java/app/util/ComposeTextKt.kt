/*
 * Thin wrappers around the Material3 Text that take a color resource id, resolve it with
 * colorResource and fix a typography style, so callers pick a look by function rather than by
 * styling each call.
 */
@file:JvmName("ComposeTextKt")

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
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.britelio.R

/**
 * The inner call resolves to the Material3 Text, not to this wrapper, because it passes a Color
 * and a style argument that this function does not accept; the explicit fontSize and fontWeight
 * override the bodyMedium values.
 */
@Composable
@JvmName("Text")
fun Text(
    text: String,
    fontWeight: FontWeight = FontWeight.Normal,
    fontSize: TextUnit = 16.sp,
    @ColorRes color: Int = R.color.gray900
) {
    Text(
        text = text,
        color = colorResource(id = color),
        fontSize = fontSize,
        fontWeight = fontWeight,
        style = MaterialTheme.typography.bodyMedium
    )
}

/**
 * No font size is passed here, so the size comes from bodySmall; the default padding of 0 dp
 * leaves the text unpadded.
 */
@Composable
fun TextWithPadding(
    text: String,
    fontWeight: FontWeight = FontWeight.Normal,
    @ColorRes colorResId: Int = R.color.gray900,
    paddingValues: PaddingValues = PaddingValues(0.dp)
) {
    Text(
        modifier = Modifier.padding(paddingValues),
        text = text,
        fontWeight = fontWeight,
        color = colorResource(id = colorResId),
        style = MaterialTheme.typography.bodySmall
    )
}

/**
 * Unlike TextWithPadding, the color has no default and must be given, and the size comes from
 * labelLarge.
 */
@Composable
fun TextWithPaddingAlt(
    text: String,
    fontWeight: FontWeight = FontWeight.Normal,
    @ColorRes color: Int,
    paddingValues: PaddingValues = PaddingValues(0.dp)
) {
    Text(
        modifier = Modifier.padding(paddingValues),
        text = text,
        fontWeight = fontWeight,
        color = colorResource(id = color),
        style = MaterialTheme.typography.labelLarge
    )
}

/**
 * The weight is always bold, and the 24 sp default replaces the size that headlineSmall would
 * give.
 */
@Composable
@JvmName("TitleText")
fun TitleText(
    text: String,
    fontSize: TextUnit = 24.sp,
    @ColorRes color: Int = R.color.gray900
) {
    Text(
        text = text,
        color = colorResource(id = color),
        fontSize = fontSize,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.headlineSmall
    )
}
