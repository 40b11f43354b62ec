/*
 * Base activity that lazily resolves analytics and navigation services from Koin and requests
 * Bluetooth, location and notification permissions according to SDK level. It also shows a retry
 * snackbar and keeps the map camera state for MapViewHost. Each lazy holds a ServiceLocatorLazy
 * with kind 0 or 1, and the getters cast the resolved value to AppSettings or DeepLinkNavigator.
 */
package app.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.ViewGroup
import analytics.bridge.AppSettings
import app.core.BuildInfo
import app.util.SnackbarUtils
import app.util.createPermissionRequest
import app.util.requestPermissions
import androidx.appcompat.app.AppCompatActivity
import com.mapbox.maps.CameraState
import com.britelio.R
import navigation.DeepLinkNavigator

abstract class BaseActivity :
    AppCompatActivity(),
    MapViewHost {
    var cameraState: CameraState? = null
    /**
     * SYNCHRONIZED mode resolves the service at most once, even if several threads read value at
     * the same time; kind 0 selects AppSettings.
     */
    val lazyAnalytics: Lazy<Any?> =
        lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            ServiceLocatorLazy(this, 0),
        )
    /**
     * Kind 1 resolves DeepLinkNavigator, and nothing is looked up until getNavigatorService or
     * value is first read.
     */
    val lazyNavigator: Lazy<Any?> =
        lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            ServiceLocatorLazy(this, 1),
        )

    fun getAnalyticsService(): AppSettings = lazyAnalytics.value as AppSettings

    fun getNavigatorService(): DeepLinkNavigator = lazyNavigator.value as DeepLinkNavigator

    fun requestBluetoothPermissions(
        granted: Function0<Any>,
        denied: Function0<Any>,
    ) {
        // From Android 12 (S), scanning needs BLUETOOTH_SCAN and BLUETOOTH_CONNECT. On earlier
        // versions scanning depends on location permission, so the location pair is requested with
        // the location prompt text.
        if (BuildInfo.sdkVersion >= Build.VERSION_CODES.S) {
            val permissions =
                arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
            requestPermissions(
                permissions,
                getString(R.string.permission_bluetooth_prompt_title),
                getString(R.string.permission_bluetooth_prompt_message),
                granted,
                denied,
                true,
            )
        } else {
            val permissions =
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            requestPermissions(
                permissions,
                getString(R.string.permission_location_prompt_title),
                getString(R.string.permission_location_prompt_message),
                granted,
                denied,
                true,
            )
        }
    }

    fun requestNotificationPermission() {
        // If the permission is already granted, no request is made at all. Below TIRAMISU the
        // request is also skipped, since POST_NOTIFICATIONS exists only from Android 13.
        if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            return
        }
        if (BuildInfo.sdkVersion >= Build.VERSION_CODES.TIRAMISU) {
            createPermissionRequest(Manifest.permission.POST_NOTIFICATIONS)
                .build()
                .send()
        }
    }

    fun requestBluetoothConnectPermission(
        granted: Function0<Any>,
        denied: Function0<Any>,
    ) {
        if (BuildInfo.sdkVersion >= Build.VERSION_CODES.S) {
            val permissions = arrayOf(Manifest.permission.BLUETOOTH_CONNECT)
            requestPermissions(
                permissions,
                getString(R.string.permission_bluetooth_prompt_title),
                getString(R.string.permission_bluetooth_prompt_message),
                granted,
                denied,
                true,
            )
        } else {
            // Below S there is no runtime connect permission, so granted runs at once without a
            // prompt.
            granted.invoke()
        }
    }

    fun showSnackbar(
        rootView: ViewGroup,
        message: String?,
        retryCallback: Function0<Unit>?,
    ) {
        // Passes the action_retry string as the action label, together with the optional
        // retryCallback.
        SnackbarUtils.showSnackbar(this, rootView, message, retryCallback, R.string.action_retry, null)
    }

    override fun clear() {
        SnackbarUtils.dismissSnackbar(this)
    }

    override fun setCamera(cameraState: CameraState?) {
        // This only stores the state and does not move the map; getCamera returns whatever was
        // last set, which is null at first.
        this.cameraState = cameraState
    }

    override fun getCamera(): CameraState? {
        return cameraState
    }
}
