/*
 * Maps a file to a content URI through the app's fixed FileProvider authority.
 */
package app.util

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

fun File.toContentUri(
    context: Context
): Uri {
    return FileProvider.getUriForFile(context, "com.britelio.app.fileprovider", this)
}
