/*
 * Shows a station's photos on a Compose screen. The photos live in the view model's state list, so
 * adding or removing one recomposes the gallery. Photos come from the intent extras or from the
 * picker, whose image is copied into a cache file and appended. Removal goes through the model's
 * deletePhoto. The upload card starts PhotoUploadActivity with the device and a copy of the
 * current list. A progress bar follows the removing flag, which is set only through setLoading.
 */
package com.britelio.ui.photoverification.gallery

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.photo.PhotoGalleryAction
import app.ui.BaseActivity
import app.ui.bindings.ComposeKeysM
import app.ui.bindings.HeaderAction
import app.ui.bindings.ImageCard
import app.ui.bindings.RemovePhotoAction
import app.util.asComposable
import com.britelio.R
import com.britelio.ui.common.StationPhoto
import com.britelio.ui.common.UIDevice
import com.britelio.ui.photoverification.upload.PhotoUploadActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.io.File

/** A station's photos for its verification (extras: device, photos): each removable, more picked with the system's photo picker, and their upload. */
class PhotoGalleryActivity : BaseActivity() {
    /**
     * The suppression covers the deprecated untyped extra getters. Koin builds the model on first
     * use and passes the device, or an empty device, and the photos, or an empty list, to its
     * constructor in that order.
     */
    @Suppress("DEPRECATION")
    val model: PhotoGalleryViewModel by viewModel {
        parametersOf(intent.getParcelableExtra<UIDevice>("device") ?: UIDevice.empty(),
            intent.getParcelableArrayListExtra<StationPhoto>("photos").orEmpty())
    }

    /** The system's photo picker, images only: a picked image is copied to a file of the app's and added to the photos. */
    val pickPhoto = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri -> uri?.let(::addPhoto) }

    /** Whether a photo removal is under way (CallbackDispatcher ends it when the removal is done). */
    private var removing by mutableStateOf(false)

    /**
     * removing is Compose state, so this change shows or hides the progress bar on the next
     * recomposition.
     */
    fun setLoading(loading: Boolean) {
        removing = loading
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { MaterialTheme { Surface { Gallery() } } }
    }

    @Composable
    private fun Gallery() {
        // Reading the state list inside the composable subscribes it to the list's changes, so an
        // add or a delete redraws the gallery.
        val photos = model.photos
        // The photos scroll above the upload terms, which scroll on their own
        Column(Modifier.padding(16.dp), Arrangement.spacedBy(16.dp)) {
            // weight(1f) gives this column the height left over by the content below it, and the
            // column scrolls within that height.
            Column(Modifier.weight(1f).verticalScroll(rememberScrollState()), Arrangement.spacedBy(16.dp)) {
                if (removing) LinearProgressIndicator()
                // The plural is chosen by the photo count, and the count is also the format
                // argument. For example, 1 and 3 may pick different forms.
                HeaderAction(
                    model.device.getDefaultOrFriendlyName(), resources.getQuantityString(R.plurals.photo_count, photos.size, photos.size), null, 0
                ).asComposable()()
                ComposeKeysM.SECOND_CONTENT.asComposable()()
                Column {
                    // The card receives whether any photo exists, along with upload as its action.
                    ImageCard(
                        getString(R.string.photo_gallery_instructions), photos.isNotEmpty(), ::upload, false,
                        getString(R.string.photo_gallery_title), {}, getString(R.string.action_upload_photos)
                    )
                }
                // The picker is limited to images. A cancelled pick returns a null uri, which the
                // result callback ignores.
                Button({ pickPhoto.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) }) {
                    Text(getString(R.string.action_add_photo))
                }
                // Iterates over a copy, so removing a photo does not change the list being walked.
                // A photo with a remote path is passed as uploaded.
                photos.toList().forEach { photo -> PhotoGalleryAction(this@PhotoGalleryActivity, photo, photo.remotePath != null, { model.deletePhoto(photo) }, 0).asComposable()() }
            }
            ComposeKeysM.THIRD_CONTENT.asComposable()()
        }
    }

    /** A photo's row: its file's name and its remove icon ([uploaded] tints it), which runs [onRemove]. */
    @Composable
    fun photoContent(photo: StationPhoto, uploaded: Boolean, onRemove: () -> Unit) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Shows the local file's name after its last slash, falling back to the remote path
            // and then to an empty string. For example, a path ending /photo123.jpg shows
            // photo123.jpg.
            Text(photo.localPath?.substringAfterLast('/') ?: photo.remotePath.orEmpty(), Modifier.weight(1f))
            // The index is the photo's position in the current list by equality, or -1 if it is
            // absent. The index passed back to the callback is ignored.
            RemovePhotoAction(model.photos.indexOf(photo), uploaded, { _: Int -> onRemove() }, 0).asComposable()()
        }
    }

    /**
     * Runs from the picker's result callback and copies the whole image before the photo appears
     * in the list.
     */
    private fun addPhoto(uri: Uri) {
        // Each pick gets its own uniquely named file in the cache directory, starting with photo
        // and ending in .jpg whatever the image's format.
        val file = File.createTempFile("photo", ".jpg", cacheDir)
        contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        // The new photo has no remote path, so it shows as not uploaded.
        model.photos.add(StationPhoto(null, file.path))
    }

    /**
     * putParcelableArrayListExtra needs an ArrayList, and the state list is not one, so the
     * current photos are copied into a new ArrayList here.
     */
    private fun upload() = startActivity(
        Intent(this, PhotoUploadActivity::class.java).putExtra("device", model.device).putParcelableArrayListExtra("photos", ArrayList(model.photos))
    )
}
