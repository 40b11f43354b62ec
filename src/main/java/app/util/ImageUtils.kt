/*
 * Shows an image in Compose: AsyncImage builds a request from the state's model and a size
 * resolver derived from contentScale, rejects request models and settings it cannot handle, then
 * attaches a ContentPainterElement through a childless Layout. readText drains a reader into a
 * String.
 */
package app.util

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.Layout
import coil3.compose.internal.ContentPainterElement
import java.io.BufferedReader
import java.io.IOException
import java.io.StringWriter

@Composable
fun AsyncImage(
    imageState: e3.a_2,
    contentDescription: String?,
    modifier: c0.m_2,
    transform: Lb.c_2?,
    alignment: c0.e_2,
    contentScale: z0.k_2
) {
    var colorFilter: d3.l_2? = null
    val model = imageState.a
    val context = C0.i0_2.b.current as Context
    val sizeResolver = e3.f_2.a(contentScale)
    // remember rebuilds the request only when the context, model or size resolver changes between
    // recompositions.
    val imageRequest = remember(context, model, sizeResolver) {
        val builder = s3.e_2(context)
        builder.c = model
        builder.l = sizeResolver
        builder.a()
    }
    val requestModel = imageRequest.b
    // The checks run in order and the first match throws, so only a request that passes every one
    // reaches Layout.
    if (requestModel is s3.e_2) {
        throw IllegalArgumentException("Unsupported type: ImageRequest.Builder. Did you forget to call ImageRequest.Builder.build()?")
    } else if (requestModel is j0.e_2) {
        e3.f_2.c("ImageBitmap")
        throw NullPointerException()
    } else if (requestModel is p0.e_2) {
        e3.f_2.c("ImageVector")
        throw NullPointerException()
    } else if (requestModel is o0.b_2) {
        e3.f_2.c("Painter")
        throw NullPointerException()
    } else if (imageRequest.c != null) {
        throw IllegalArgumentException("request.target must be null.")
    } else if (c3.n_2.e(imageRequest, s3.j_2.e) != null) {
        throw IllegalArgumentException("request.lifecycle must be null.")
    } else {
        // colorFilter stays null unless the C0.K0_2.a local reads true.
        if (C0.K0_2.a.current as Boolean) {
            colorFilter = d3.r_2.a.current as d3.l_2?
        }
        Layout(
            modifier = modifier.c(ContentPainterElement(imageRequest, imageState.c, imageState.b, transform, alignment, contentScale, colorFilter, contentDescription)),
            measurePolicy = e3.e_2.a
        )
    }
}

@Throws(IOException::class)
fun readText(reader: BufferedReader): String {
    val writer = StringWriter()
    val buffer = CharArray(8192)
    // Reads 8192-char chunks until read returns -1; an empty reader gives "" and the reader is
    // left open.
    var read = reader.read(buffer)
    while (read >= 0) {
        writer.write(buffer, 0, read)
        read = reader.read(buffer)
    }
    return writer.toString()
}
