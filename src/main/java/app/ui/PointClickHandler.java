package app.ui;

import com.mapbox.geojson.Point;
import com.britelio.ui.components.BaseMapFragment;

public final class PointClickHandler implements PointClickCallback {

    @Override
    public final void onPointSelected(double amount, Point point) {
        int state = BaseMapFragment.sharedState;
    }
}
