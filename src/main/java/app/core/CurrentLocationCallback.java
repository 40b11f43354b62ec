/*
 * Handles the result of a last-location lookup made by LocationFetcher. A non-null Location is
 * turned into the app's Location model from its latitude and longitude and handed to callback. A
 * null result instead asks the fused client for updates at the stored priority, delivered through
 * OnLocationCallback on the main looper. invoke returns Unit in both cases.
 */
package app.core;

import android.location.Location;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import timber.log.Timber;

public final class CurrentLocationCallback implements Function1<Object, Object> {
    public final Function1<Object, Object> callback;
    public final LocationFetcher locationFetcher;
    public final int priority;

    public CurrentLocationCallback(LocationFetcher locationFetcher, int priority,
                                   Function1<Object, Object> callback) {
        this.locationFetcher = locationFetcher;
        this.priority = priority;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        Location location = (Location) obj;

        if (location == null) {
            Timber.d("Current location is null. Requesting fresh location.");
            FusedLocationProviderClient client = locationFetcher.locationClient;
            TimeUnit unit = TimeUnit.SECONDS;
            // The interval is 2000 ms.
            long intervalMillis = unit.toMillis(2L);
            long maxUpdateDelayMillis = unit.toMillis(3L);
            client.requestLocationUpdates(new LocationRequest.Builder(priority, intervalMillis)
                    .setMaxUpdateDelayMillis(Math.max(maxUpdateDelayMillis, intervalMillis))
                    .build(), new OnLocationCallback(callback), Looper.getMainLooper());
        } else {
            Timber.d("Got current location: " + location);
            callback.invoke(new com.britelio.data.models.Location(location.getLatitude(), location.getLongitude()));
        }
        return Unit.INSTANCE;
    }
}
