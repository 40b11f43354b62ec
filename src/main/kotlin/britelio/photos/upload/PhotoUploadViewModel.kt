package britelio.photos.upload

import analytics.bridge.AppSettings
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.workDataOf
import app.core.ResourceProvider
import com.britelio.data.models.PhotoPresignedMetadata
import com.britelio.service.workers.PhotoUploadWorker
import com.britelio.ui.common.StationPhoto
import com.britelio.ui.common.UIDevice
import com.britelio.ui.common.UploadPhotosState
import domain.UserDevicesUseCase
import ui.wallet.Resource

/**
 * Uploads a station's photos: uploadPhotos() asks the backend for their upload URLs, then
 * [upload] queues one upload work per photo, tagged for the station.
 */
class PhotoUploadViewModel(
    val device: UIDevice,
    val photos: List<StationPhoto>,
    val userDevices: Lazy<UserDevicesUseCase>,
    val errorTracker: AppSettings,
    val resourceManager: ResourceProvider,
    private val workManager: WorkManager
) : ViewModel() {
    val _uploadPhotos = MutableLiveData<Resource<List<PhotoPresignedMetadata>>>()
    val onUploadPhotos: LiveData<Resource<List<PhotoPresignedMetadata>>> = _uploadPhotos

    private var uploads: Pair<List<PhotoPresignedMetadata>, LiveData<List<WorkInfo>>>? = null

    /**
     * Queues the upload of each photo's file to the URL given for it, once for these [urls] (a
     * recreated screen gets the same works); returns the works as they go.
     */
    fun upload(urls: List<PhotoPresignedMetadata>): LiveData<List<WorkInfo>> {
        uploads?.takeIf { it.first === urls }?.let { return it.second }
        val requests = photos.mapNotNull { it.localPath }.zip(urls) { path, target ->
            OneTimeWorkRequestBuilder<PhotoUploadWorker>()
                .setInputData(workDataOf(PhotoUploadWorker.URL to target.url, PhotoUploadWorker.PATH to path))
                .addTag(PhotoUploadWorker.tag(device.id))
                .build()
        }
        workManager.enqueue(requests)
        return workManager.getWorkInfosLiveData(WorkQuery.fromIds(requests.map { it.id })).also { uploads = urls to it }
    }

    /** The upload's state from its [works]: the share of photos uploaded; failed once one was refused or cancelled. */
    fun uploadState(works: List<WorkInfo>) = UploadPhotosState(
        device,
        if (works.isEmpty()) 0 else works.count { it.state == WorkInfo.State.SUCCEEDED } * 100 / works.size,
        works.any { it.state == WorkInfo.State.FAILED || it.state == WorkInfo.State.CANCELLED }
    )
}
