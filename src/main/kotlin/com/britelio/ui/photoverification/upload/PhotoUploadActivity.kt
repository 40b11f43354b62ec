/*
 * Drives a photo upload through PhotoUploadViewModel. uploadPhotos publishes a resource on
 * onUploadPhotos; on success its data goes to upload, and the returned work LiveData is watched
 * and mapped through uploadState. An error opens a dialog: its positive result retries and any
 * other result finishes. The shown state, the cancelled flag and the watched LiveData are shared
 * by the observers and the composables. The card checks, in order, cancelled, then success, then
 * error, and otherwise shows the running card.
 */
package com.britelio.ui.photoverification.upload

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.work.WorkInfo
import app.sqlite.TaskInvoker
import app.ui.BaseActivity
import app.ui.bindings.ClickActionPair
import app.ui.bindings.UploadPhotosDialogAction
import app.util.UploadCancellation
import app.util.asComposable
import britelio.photos.upload.PhotoUploadViewModel
import britelio.photos.upload.uploadPhotos
import com.britelio.R
import com.britelio.ui.common.StationPhoto
import com.britelio.ui.common.UIDevice
import com.britelio.ui.common.UploadPhotosState
import com.britelio.ui.components.ActionDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder
import ui.wallet.ResourceStatus

/**
 * Uploads a station's photos (extras: device, photos): gets their upload URLs, queues their upload
 * and shows its progress and then its result; while it runs it can be cancelled.
 */
class PhotoUploadActivity : BaseActivity() {
    /**
     * The view model's parameters come from a TaskInvoker cast to a parameters producer, hence the
     * unchecked cast.
     */
    @Suppress("UNCHECKED_CAST")
    val model: PhotoUploadViewModel by viewModel(parameters = TaskInvoker(21, this) as () -> ParametersHolder)
    /**
     * Compose state: each assignment redraws the screen, and null draws nothing.
     */
    private var state by mutableStateOf<UploadPhotosState?>(null)
    private var cancelled by mutableStateOf(false)
    /**
     * The work LiveData now being observed. It is kept so a retry can detach its observers before
     * watching the new work.
     */
    private var works: LiveData<List<WorkInfo>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts with a zero state for the device, so the screen draws before any resource
        // arrives.
        state = UploadPhotosState(model.device, 0)
        setContent { MaterialTheme { Surface(Modifier.fillMaxSize(), color = colorResource(R.color.uploadBackground)) { Upload() } } }
        model.onUploadPhotos.observe(this) { resource ->
            when (resource.status) {
                // A success with null data passes an empty list to upload.
                ResourceStatus.SUCCESS -> watch(model.upload(resource.data.orEmpty()))
                // The dialog's choice comes back through the fragment result listener registered
                // below.
                ResourceStatus.ERROR -> ActionDialogFragment.newInstance(
                    resource.message, getString(R.string.action_retry), getString(R.string.action_cancel)
                ).show(supportFragmentManager, null)
                // A new loading resource resets the shown progress to zero.
                ResourceStatus.LOADING -> state = UploadPhotosState(model.device, 0)
            }
        }
        // Only a result of "positive" retries. Any other value, or a missing one, finishes the
        // activity.
        supportFragmentManager.setFragmentResultListener("error_dialog_request_key", this) { _, result ->
            if (result.getString("result") == "positive") model.uploadPhotos() else finish()
        }
        // Starts only on first creation. After recreation, the view model's LiveData hands its
        // latest resource, if it holds one, to the new observer.
        if (savedInstanceState == null) model.uploadPhotos()
    }

    private fun watch(uploads: LiveData<List<WorkInfo>>) {
        // Without this, an earlier upload's observer would keep writing its state over the new one
        // after a retry.
        works?.removeObservers(this)
        works = uploads.also { it.observe(this) { infos -> state = model.uploadState(infos) } }
    }

    private fun cancel() {
        // Cancels the work by the device's id. The flag is set at once, not from the work's
        // reported state.
        UploadCancellation.cancelUploadWork(this, model.device.id)
        cancelled = true
    }

    @Composable
    private fun Upload() {
        // Shadows the property with a non-null local. Nothing in the column is drawn while the
        // state is null.
        val state = state ?: return
        Column(Modifier.padding(16.dp), Arrangement.spacedBy(16.dp)) {
            UploadPhotosDialogAction(state, true, 0).asComposable()()
            // The order matters: once cancelled, no card is shown even if the state later reports
            // success or error.
            val card = when {
                cancelled -> null
                state.isSuccess() -> ClickActionPair(
                    getString(R.string.photo_upload_success_title), getString(R.string.photo_upload_success_message),
                    getString(R.string.action_done), true, false, { finish() }, null, 0, 0
                )
                state.isError() -> ClickActionPair(
                    getString(R.string.photo_upload_error_title), getString(R.string.photo_upload_error_message),
                    getString(R.string.action_retry), true, false, { model.uploadPhotos() }, null, 0, 0
                )
                else -> ClickActionPair(
                    getString(R.string.photo_upload_running_title), getString(R.string.photo_upload_running_message),
                    getString(R.string.action_cancel_upload), true, false, ::cancel, null, 0, 1
                )
            }
            // The null card left by cancelling draws nothing.
            card?.asComposable()?.invoke()
        }
        // Drawn outside the column. It gets the cancelled flag and finishes the activity from its
        // action.
        UploadPhotosDialogAction(cancelled, { finish() }, 0).asComposable()()
    }
}
