/*
 * Asks the repository for upload URLs for a device's photos and posts loading, then success or
 * error, to the upload live data. Photos without a local path are skipped.
 */
package britelio.photos.upload

import androidx.lifecycle.viewModelScope
import app.core.ErrorMessages
import com.britelio.R
import com.britelio.data.models.NetworkFailure
import com.britelio.data.models.ValidationFailure
import kotlinx.coroutines.launch
import com.britelio.data.models.ApiError
import com.britelio.data.models.ApiSuccess
import ui.wallet.Resource
import ui.wallet.ResourceStatus
import java.util.UUID

internal fun PhotoUploadViewModel.uploadPhotos() = viewModelScope.launch {
    _uploadPhotos.postValue(Resource(ResourceStatus.LOADING, null, null))
    val deviceId = device.id
    val filenames = photos.mapNotNull { it.localPath }.map {
        // Name-based UUIDs are deterministic, so a photo's name depends only on its base name:
        // a/x.jpg and b/x.jpg both become the same UUID plus .jpg.
        UUID.nameUUIDFromBytes(it.substringAfterLast('/').toByteArray()).toString() + ".jpg"
    }
    val network = userDevices.value.deviceRepository
    val result = network.generatePhotoUploadUrls(deviceId, filenames)
    if (result is ApiSuccess) {
        _uploadPhotos.postValue(Resource(ResourceStatus.SUCCESS, result.data, null))
    }
    if (result is ApiError) {
        val failure = result.error
        errorTracker.trackFailure(failure.code)
        // Network failures get a fixed string and validation failures keep their own message; a
        // null result from any branch falls back to the client-error string.
        val message = when (failure) {
            is NetworkFailure -> resourceManager.getString(R.string.error_network_message)
            is ValidationFailure -> failure.message
            else -> ErrorMessages.getErrorMessage(failure, R.string.error_caused_by_client)
        } ?: resourceManager.getString(R.string.error_caused_by_client)
        _uploadPhotos.postValue(Resource(ResourceStatus.ERROR, null, message))
    }
}
