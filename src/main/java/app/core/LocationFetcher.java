package app.core;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;

public final class LocationFetcher {
    public final Context context;
    public final FusedLocationProviderClient locationClient;

    public LocationFetcher(Context context, FusedLocationProviderClient locationClient) {
        this.context = context;
        this.locationClient = locationClient;
    }

    public final void requestLastLocation(Lb.c_2 callback) {
        Integer priority = null;

        // Fine location is checked first, so it wins when both permissions give 0; then priority
        // is 100, otherwise 102 for coarse.
        if (m1.a_2.a(context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
            priority = 100;
        } else if (m1.a_2.a(context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
            priority = 102;
        }

        // With neither permission giving 0, no request is made and callback is never invoked.
        if (priority != null) {
            int requestCode = priority.intValue();
            b5.k_2 task = locationClient.getLastLocation();
            task.addOnSuccessListener(new f2.a_2(21, new CurrentLocationCallback(this, requestCode, callback)))
                    .addOnFailureListener(new com.mapbox.common.location.a_2(callback, 6));
        }
    }
}
