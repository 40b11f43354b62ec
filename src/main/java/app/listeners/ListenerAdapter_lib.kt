// Out of the build: ListenerAdapter's callbacks that copy library internals (Firebase Messaging's
// token task, GMS Task continuations, the map SDK's location, camera, render and loading-error
// observers, Compose's snapshot apply-observer handle); the app's swipe-refresh, cell-info share
// and link taps stay in ListenerAdapter.kt. Moved here unchanged.
package app.listeners

import B8.p_2
import E2.j_2
import O4.z_2
import O6.E_2
import O6.G_2
import V8.h_2
import Za.d_2
import a0.n_2
import ac.s_2
import ac.t_2
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import b5.e_2
import b5.f_2
import com.mapbox.common.OfflineSwitchObserver
import com.mapbox.common.location.GetLocationCallback
import com.mapbox.common.location.GoogleDeviceLocationProvider
import com.mapbox.common.location.Location
import com.mapbox.common.module.MapboxHttpClient
import com.mapbox.common.movement.GoogleActivityRecognition
import com.mapbox.maps.CameraChangedCoalesced
import com.mapbox.maps.CameraChangedCoalescedCallback
import com.mapbox.maps.MapController
import com.mapbox.maps.MapLoadingError
import com.mapbox.maps.MapLoadingErrorDelegate
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.NativeObserver
import com.mapbox.maps.RenderFrameFinished
import com.mapbox.maps.RenderFrameFinishedCallback
import com.mapbox.maps.debugoptions.DebugOptionsController
import com.mapbox.maps.renderer.MapboxRenderer
import com.britelio.R
import com.britelio.ui.cellinfo.CellInfoActivity
import com.britelio.ui.devicedetails.current.CurrentFragment
import com.britelio.ui.devicedetails.forecast.ForecastFragment
import com.britelio.ui.devicedetails.rewards.RewardsFragment
import com.britelio.ui.devicehistory.HistoryActivity
import com.britelio.ui.devicehistory.HistoryChartsFragment
import com.britelio.ui.devicesettings.helium.DeviceSettingsHeliumActivity
import com.britelio.ui.devicesettings.wifi.DeviceSettingsWifiActivity
import com.britelio.ui.home.devices.DevicesFragment
import com.britelio.ui.home.profile.ProfileFragment
import com.britelio.ui.photoverification.PhotoVerificationInstructionsFragment
import e7.g_2
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.ScheduledFuture
import kotlin.jvm.internal.l_2
import n.W0_2
import screens.LinkActivity

/**
 * Shared listener whose behaviour is selected by [id] and which acts on [target].
 */
class ListenerAdapter : j_2, ic.a_2, b5.c_2, e_2, GetLocationCallback, CameraChangedCoalescedCallback, d_2,
    f_2, OfflineSwitchObserver, MapLoadingErrorDelegate, RenderFrameFinishedCallback, b5.j_2, W0_2 {
    /**
     * Picks the branch each callback takes. Ids 20, 9, 10, 14, 23 and 24 have their own branches
     * in the callbacks below, and 17 is set by the listener constructor. Any id without its own
     * branch falls into that callback's else branch.
     */
    @JvmField
    val id: Int

    /**
     * Each branch casts target to the type it needs, so an id paired with the wrong kind of target
     * fails with ClassCastException when the callback fires, not when the adapter is built.
     */
    @JvmField
    val target: Any?

    constructor(id: Int, target: Any?) : super() {
        this.id = id
        this.target = target
    }

    /**
     * unregister always casts target to l_2, and this constructor is the one that guarantees that
     * cast succeeds.
     */
    constructor(listener: Lb.e_2) : super() {
        id = 17
        this.target = listener as l_2<*>
    }

    // Removes the first occurrence of the target from the shared list
    fun unregister() {
        val listener = target as l_2<*>
        // The read of n_2.g, the copy and the write-back all happen while holding n_2.b. Other
        // code that locks n_2.b cannot change the list between the read and the replacement.
        synchronized(n_2.b) {
            val listeners = n_2.g as List<*>
            // A new list is built and swapped in, so a reference to the previous list still sees
            // it unchanged.
            val remaining = ArrayList<Any?>(xb.n_2.q(listeners, 10))
            var removed = false
            for (item in listeners) {
                var keep = true
                // The removed flag limits removal to the first equal element. For example, [a, b,
                // a] with target a becomes [b, a]. If the target is absent, an equal copy is
                // stored back.
                if (!removed && item == listener) {
                    removed = true
                    keep = false
                }
                if (keep) {
                    remaining.add(item)
                }
            }
            n_2.g = remaining
        }
    }

    @Throws(Exception::class)
    override fun j(k: b5.k_2): Any {
        val bundle = k.getResult(IOException::class.java) as Bundle?

        if (bundle == null) {
            throw IOException("SERVICE_NOT_AVAILABLE")
        } else {
            // Keys are tried in a fixed order: registration_id, then unregistered, then error. An
            // error of RST becomes INSTANCE_ID_RESET, and any other error text becomes the
            // exception message. A bundle with none of the three keys is logged with a stack trace
            // and reported as SERVICE_NOT_AVAILABLE, the same as a null bundle.
            var token = bundle.getString("registration_id")
            if (token == null) {
                token = bundle.getString("unregistered")
                if (token == null) {
                    val err = bundle.getString("error")
                    if ("RST" == err) {
                        throw IOException("INSTANCE_ID_RESET")
                    } else if (err != null) {
                        throw IOException(err)
                    } else {
                        Log.w(
                            "FirebaseMessaging",
                            "Unexpected response: $bundle",
                            Throwable()
                        )
                        throw IOException("SERVICE_NOT_AVAILABLE")
                    }
                } else {
                    return token
                }
            } else {
                return token
            }
        }
    }

    override fun m(o: Any?): b5.k_2 {
        o as e7.e_2
        return z_2.h(target as g_2)
    }


    override fun k(e: Exception) {
        // Only id 20 goes to the location provider. Every other id treats target as a String and
        // passes it, with the exception, to GoogleActivityRecognition.
        when (id) {
            20 -> GoogleDeviceLocationProvider.i(this.target as GoogleDeviceLocationProvider, e)
            else -> GoogleActivityRecognition.Companion.a(this.target as String, e)
        }
    }

    override fun o(k: b5.k_2) {
        // The completed task k is not read; only id and target decide the action. The default
        // cancels the future with false, so a run already in progress is not interrupted.
        when (id) {
            9 -> E_2.b(this.target as Intent)
            10 -> (this.target as G_2).b.d(null)
            else -> (this.target as ScheduledFuture<*>).cancel(false)
        }
    }

    override fun run(location: Location?) {
        // A null location is dropped, and target is not touched.
        location?.let {
            (this.target as t_2 as s_2).j(it)
        }
    }

    override fun run(finished: RenderFrameFinished) {
        MapboxRenderer.c(this.target as MapboxRenderer, finished)
    }

    override fun run(coalesced: CameraChangedCoalesced) {
        // Id 14 forwards only the camera state, while id 23 and the default pass the whole
        // coalesced event.
        when (id) {
            14 -> {
                with(this.target as h_2) {
                    b(coalesced.cameraState)
                }
            }

            23 -> MapController.a(this.target as p_2, coalesced)
            else -> DebugOptionsController.a(this.target as DebugOptionsController, coalesced)
        }
    }

    override fun b(enabled: Boolean) {
        (this.target as d_2).b(enabled)
    }



    override fun sendMapLoadingError(e: MapLoadingError) {
        // Id 24 needs a NativeObserver target; every other id needs the MapboxMap itself.
        if (id == 24) {
            MapboxMap.s(this.target as NativeObserver, e)
        } else {
            MapboxMap.v(this.target as MapboxMap, e)
        }
    }


    override fun statusChanged(enabled: Boolean) {
        MapboxHttpClient.a(this.target as MapboxHttpClient, enabled)
    }
}
