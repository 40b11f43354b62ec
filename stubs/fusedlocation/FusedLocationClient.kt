// Stand-in for Play services' fused location client, which needs Play services on the device (not
// on this host): it answers the app's calls (the last location, location updates) from Android's
// own LocationManager; its other calls go to Play services' own client.
package fusedlocation

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FusedLocationClient(context: Context) :
    FusedLocationProviderClient by LocationServices.getFusedLocationProviderClient(context) {
    private val manager = context.getSystemService(LocationManager::class.java)!!

    /** The newest of the enabled providers' last known locations; null when none has one. */
    override fun getLastLocation(): Task<Location> =
        Tasks.forResult(manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time })

    /** Each new fix, from GPS for high accuracy and from the network otherwise, handed to [callback] on [looper]. */
    override fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper?): Task<Void> {
        val provider = if (request.priority == Priority.PRIORITY_HIGH_ACCURACY) LocationManager.GPS_PROVIDER else LocationManager.NETWORK_PROVIDER
        val listener = LocationListener { callback.onLocationResult(LocationResult.create(listOf(it))) }
        manager.requestLocationUpdates(provider, request.intervalMillis, 0f, listener, looper ?: Looper.getMainLooper())
        return Tasks.forResult(null)
    }
}
