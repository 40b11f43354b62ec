/*
 * Callback that receives a selected map Point together with a numeric value.
 */
package app.ui;

import com.mapbox.geojson.Point;

public interface PointClickCallback {
    void onPointSelected(double val, Point geometry);
}
