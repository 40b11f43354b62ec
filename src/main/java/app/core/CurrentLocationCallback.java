package app.core;

import android.location.Location;
import android.os.Looper;
import android.os.WorkSource;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;

import java.util.concurrent.TimeUnit;

public final class CurrentLocationCallback implements Lb.c_2 {
    public final Lb.c_2 callback;
    public final LocationFetcher locationFetcher;
    public final int priority;

    public CurrentLocationCallback(LocationFetcher locationFetcher, int priority,
                                   Lb.c_2 callback) {
        this.locationFetcher = locationFetcher;
        this.priority = priority;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        Location location = (Location) obj;
        Lb.c_2 callback = this.callback;

        // With no last known location, fresh updates are requested and callback runs later through
        // OnLocationCallback, not in this call.
        if (location == null) {
            ad.c_2.a.a("Current location is null. Requesting fresh location.");
            FusedLocationProviderClient client = locationFetcher.locationClient;
            TimeUnit unit = TimeUnit.SECONDS;
            // Validates the request intervals before the request is built.
            y4.E_2.a("intervalMillis must be greater than or equal to 0", unit.toMillis(2L) >= 0L);
            // A 2 second interval; the max update delay passed below is max(3000, 2000) = 3000 ms,
            // so it never drops below the interval.
            long intervalMillis = unit.toMillis(2L);
            y4.E_2.a("intervalMillis must be greater than or equal to 0", intervalMillis >= 0L);
            y4.E_2.a("minUpdateIntervalMillis must be greater than or equal to 0, or IMPLICIT_MIN_UPDATE_INTERVAL",
                    0L == -1L || 0L >= 0L);
            long maxUpdateDelayMillis = unit.toMillis(3L);
            y4.E_2.a("maxUpdateDelayMillis must be greater than or equal to 0", maxUpdateDelayMillis >= 0L);
            int priority = this.priority;
            T4.v_2.a(priority);
            client.requestLocationUpdates(new LocationRequest(priority, intervalMillis,
                    0L == -1L ? intervalMillis : priority != 105 ? Math.min(0L, intervalMillis) : 0L,
                    Math.max(maxUpdateDelayMillis, intervalMillis),
                    Long.MAX_VALUE, Long.MAX_VALUE, 1, 0.0F, true, -1L == -1L ? intervalMillis : -1L, 0, 0, false,
                    new WorkSource(null), null), new OnLocationCallback(callback), Looper.getMainLooper());
        } else {
            ad.c_2.a.a("Got current location: " + location);
            // Only latitude and longitude are passed on; other fields of the platform Location are
            // dropped.
            callback.invoke(new com.britelio.data.models.Location(location.getLatitude(), location.getLongitude()));
        }
        return wb.s_2.a;
    }
}
