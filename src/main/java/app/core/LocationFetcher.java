package app.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;

import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.Task;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.Priority;

import kotlin.jvm.functions.Function1;

public final class LocationFetcher {
    public final Context context;
    public final FusedLocationProviderClient locationClient;

    public LocationFetcher(Context context, FusedLocationProviderClient locationClient) {
        this.context = context;
        this.locationClient = locationClient;
    }

    public final void requestLastLocation(Function1<Object, Object> callback) {
        Integer priority = null;

        // Fine location is checked first, so it wins when both permissions are granted; then the
        // priority is high accuracy, otherwise balanced power accuracy for coarse.
        if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            priority = Priority.PRIORITY_HIGH_ACCURACY;
        } else if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            priority = Priority.PRIORITY_BALANCED_POWER_ACCURACY;
        }

        // With neither permission granted, no request is made and callback is never invoked.
        if (priority != null) {
            Task<Location> task = locationClient.getLastLocation();
            task.addOnSuccessListener(new CurrentLocationCallback(this, priority, callback)::invoke)
                    .addOnFailureListener(error -> callback.invoke(null));
        }
    }
}
