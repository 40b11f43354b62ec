package app.core

import com.britelio.data.models.Location
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

/** Hands each fresh location fix to [callback] as the app's [Location]. */
class OnLocationCallback(val callback: (Any?) -> Any?) : LocationCallback() {
    override fun onLocationResult(result: LocationResult) {
        result.lastLocation?.let { callback(Location(it.latitude, it.longitude)) }
    }
}
