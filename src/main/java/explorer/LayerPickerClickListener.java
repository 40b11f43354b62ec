/*
 * Row handler in the map-layer picker dialog; the chosen layer leaves the dialog only through the
 * view model that viewModelDelegate supplies, plus one analytics event.
 */
package explorer;

import android.view.View;

import analytics.bridge.AnalyticsEvent;
import kotlin.Pair;
import com.britelio.ui.explorer.MapLayerPickerDialogFragment;

/**
 * Action 0 picks DEFAULT and any other value picks DATA_QUALITY. Each branch logs the choice, sets
 * the layer, then dismisses the picker.
 */
public final class LayerPickerClickListener implements View.OnClickListener {
    public final MapLayerPickerDialogFragment fragment;
    public final int action;

    public LayerPickerClickListener(MapLayerPickerDialogFragment mapLayerPickerDialogFragment, int action) {
        this.action = action;
        this.fragment = mapLayerPickerDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.action) {
            case 0:
                MapLayerPickerDialogFragment mapLayerPickerDialogFragment = this.fragment;
                // The event name is SELECT_MAP_LAYER with a single item_id pair whose value names
                // the layer; null goes as the third argument.
                mapLayerPickerDialogFragment.getAnalytics().trackEvent(AnalyticsEvent.SELECT_MAP_LAYER.getValue(), new Pair[]{new Pair("item_id", AnalyticsEvent.DEFAULT.getValue())}, null);
                // getValue() on the delegate fetches the view model at click time rather than at
                // construction.
                mapLayerPickerDialogFragment.viewModelDelegate.getValue().setMapLayer(MapLayer.DEFAULT);
                // Dismissing last means the dialog closes only after tracking and setMapLayer have
                // returned; if either throws, it stays open.
                mapLayerPickerDialogFragment.dismiss();
                return;
            default:
                MapLayerPickerDialogFragment mapLayerPickerDialogFragment2 = this.fragment;
                mapLayerPickerDialogFragment2.getAnalytics().trackEvent(AnalyticsEvent.SELECT_MAP_LAYER.getValue(), new Pair[]{new Pair("item_id", AnalyticsEvent.DATA_QUALITY.getValue())}, null);
                mapLayerPickerDialogFragment2.viewModelDelegate.getValue().setMapLayer(MapLayer.DATA_QUALITY);
                mapLayerPickerDialogFragment2.dismiss();
                return;
        }
    }

} // end of LayerPickerClickListener
