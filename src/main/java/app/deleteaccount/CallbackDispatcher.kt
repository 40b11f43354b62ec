/*
 * Routes link clicks, dialog confirm buttons, a notification switch click and map idle events to
 * the screen that owns them, choosing the behaviour by an integer kind. Each instance holds a
 * target, usually the owning activity, fragment or map, and a payload whose type depends on the
 * kind. Every branch casts both before use, so a kind paired with the wrong objects fails with
 * ClassCastException only when the callback fires. In each callback that switches on kind, the
 * else branch takes any kind not listed.
 */
package app.deleteaccount

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import analytics.bridge.AnalyticsEvent
import analytics.bridge.ParamName
import androidx.lifecycle.viewModelScope
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import app.connectwallet.SaveWalletAddress
import app.photoupload.PhotoUploadFragment
import ui.wallet.Resource
import ui.wallet.ResourceStatus as Status
import app.ui.ActionDialogListener
import app.ui.LinkClickListener
import com.google.android.material.textview.MaterialTextView
import com.mapbox.geojson.Point
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.MapIdle
import com.mapbox.maps.MapIdleCallback
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.toCameraOptions
import com.britelio.ui.mivator.helium.pair.ClaimHeliumPairFragment
import com.britelio.ui.common.StationPhoto
import com.britelio.ui.common.UIError
import com.britelio.ui.components.EditLocationMapFragment
import com.britelio.ui.connectwallet.ConnectWalletActivity
import com.britelio.ui.deleteaccount.DeleteAccountActivity
import com.britelio.ui.deviceeditlocation.DeviceEditLocationActivity
import com.britelio.ui.devicesettings.helium.DeviceSettingsHeliumActivity
import com.britelio.ui.explorer.ExplorerMapFragment
import com.britelio.ui.photoverification.PhotoVerificationInstructionsFragment
import com.britelio.ui.photoverification.gallery.PhotoGalleryActivity
import com.britelio.ui.photoverification.intro.PhotoVerificationIntroActivity
import com.britelio.ui.preferences.PreferenceFragment
import explorer.CountDevicesInBounds

/**
 * The expected types of target and payload for each kind are set only by the casts below. That is
 * why both are declared Any?.
 */
class CallbackDispatcher(val kind: Int, val target: Any?, val payload: Any?) :
    LinkClickListener, ActionDialogListener, Preference.OnPreferenceClickListener, MapIdleCallback {

    /**
     * Ignores kind and the preference argument: target must be the switch and payload the
     * PreferenceFragment. Returning true marks the click as handled.
     */
    override fun onPreferenceClick(preference: Preference): Boolean {
        // The status sent is ON or OFF according to the switch's checked state.
        val eventValue = if ((target as SwitchPreferenceCompat).isChecked) AnalyticsEvent.ON else AnalyticsEvent.OFF
        val eventData = ParamName.STATUS.value to eventValue.value
        val fragment = payload as PreferenceFragment
        fragment.analytics
            .trackUserAction(AnalyticsEvent.NOTIFICATIONS.value, arrayOf(eventData))
        fragment.navigator.openNotificationSettings(fragment.requireContext())
        return true
    }

    /**
     * Kinds 3, 11, 13 and 20 have their own branch. Every other kind is handled as confirming a
     * wallet address save.
     */
    override fun onPositiveClick() {
        val owner = this.target
        val mainAction = this.payload
        when (kind) {
            3 -> {
                val uploadPhotosFragment = owner as PhotoUploadFragment
                uploadPhotosFragment.analytics.trackEvent(AnalyticsEvent.CANCEL_UPLOADING_PHOTOS.value, null)
                // The cancel event is tracked before the payload lambda runs, so it is logged even
                // if the lambda throws.
                @Suppress("UNCHECKED_CAST")
                (mainAction as () -> Any?).invoke()
            }
            11 -> {
                val activity = owner as PhotoGalleryActivity
                activity.setLoading(false)
                // For kind 11 the payload is the StationPhoto to remove. The loading flag is
                // cleared just before deletion is requested.
                activity.model.deletePhoto(mainAction as StationPhoto)
            }
            13 -> {
                // For kind 13 the payload is the hosting intro activity, which is finished after
                // the exit event is tracked.
                val fragment = owner as PhotoVerificationInstructionsFragment
                fragment.analytics
                    .trackEvent(AnalyticsEvent.EXIT_PHOTO_VERIFICATION.value, null)
                (mainAction as PhotoVerificationIntroActivity).finish()
            }
            20 -> {
                val fragment = owner as ClaimHeliumPairFragment
                // The listener on UIError is nullable. With none set, only the try-again event is
                // tracked.
                val eventData = ParamName.ACTION.value to AnalyticsEvent.TRY_AGAIN.value
                fragment.analytics.trackEventAction(
                    AnalyticsEvent.HELIUM_BLE_POPUP_ERROR.value,
                    AnalyticsEvent.HELIUM_BLE_POPUP.value,
                    eventData
                )
                (mainAction as UIError).listener?.invoke()
            }
            else -> {
                val connectWalletViewModel = (owner as ConnectWalletActivity).model
                val address = mainAction as String
                // LOADING is posted before the coroutine starts, so observers see progress first.
                // postValue can be called from any thread.
                connectWalletViewModel.saveResult.postValue(Resource(Status.LOADING, null, null))
                // The SaveWalletAddress object is the coroutine body. It runs on the view model's
                // own dispatcher inside viewModelScope, so it is cancelled when the view model is
                // cleared.
                connectWalletViewModel.viewModelScope.launch(
                    connectWalletViewModel.dispatcher,
                    CoroutineStart.DEFAULT,
                    SaveWalletAddress(connectWalletViewModel, address)
                )
            }
        }
    }

    /**
     * Each branch gets its Context from the MaterialTextView payload. All branches except kind 0
     * use url with !!, so a null url throws there.
     */
    override fun onLinkClick(url: String?) {
        val owner = this.target
        val linkView = this.payload
        when (kind) {
            // Kind 0 opens the support center and ignores the clicked url.
            0 -> {
                (owner as DeleteAccountActivity).navigator.openSupportCenter(
                    (linkView as MaterialTextView).context
                )
            }
            2 -> {
                (owner as DeviceEditLocationActivity).navigator.openWebsite(
                    (linkView as MaterialTextView).context,
                    url!!
                )
            }
            4 -> {
                (owner as DeviceSettingsHeliumActivity).navigator.openWebsite(
                    (linkView as MaterialTextView).context,
                    url!!
                )
            }
            else -> {
                (owner as ClaimHeliumPairFragment).navigator.openWebsite(
                    (linkView as MaterialTextView).context,
                    url!!
                )
            }
        }
    }

    override fun run(mapIdle: MapIdle) {
        when (kind) {
            9 -> {
                val mapboxMap = target as MapboxMap
                // Bounds come from the camera's current state, so they match what the map shows
                // once it goes idle.
                val latLngBounds: CoordinateBounds =
                    mapboxMap.coordinateBoundsForCamera(mapboxMap.cameraState.toCameraOptions())
                val viewModel = (payload as ExplorerMapFragment).viewModel
                val north = latLngBounds.north()
                val south = latLngBounds.south()
                val east = latLngBounds.east()
                val west = latLngBounds.west()
                // The arguments are passed in the order south, north, west, east, with a trailing
                // null. For example, north 48 and south 45 arrive as 45 then 48.
                @Suppress("UNCHECKED_CAST")
                viewModel.viewModelScope.launch(
                    block = CountDevicesInBounds(viewModel, south, north, west, east, null) as suspend CoroutineScope.() -> Unit
                )
            }
            else -> {
                // If the fragment has no map yet, center is null and the target callback receives
                // null.
                val center: Point? = (payload as EditLocationMapFragment).mapboxMap?.cameraState?.center
                @Suppress("UNCHECKED_CAST")
                (target as (Point?) -> Any?).invoke(center)
            }
        }
    }
}
