/*
 * Implements the point-selection callback with an empty body, so selections are ignored.
 */
package app.ui;

import com.mapbox.geojson.Point;

public final class PointClickHandler implements PointClickCallback {

    @Override
    public final void onPointSelected(double amount, Point point) {
    }
}
