package explorer;

import android.view.View;

import analytics.bridge.AnalyticsEvent;
import com.britelio.ui.explorer.MapLayerPickerDialogFragment;

/**
 * Action 0 picks DEFAULT and any other value picks DATA_QUALITY. Each branch logs the choice, sets
 * the layer, then calls f0().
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
                // item_id carries the chosen layer's analytics value. It is logged before
                // setMapLayer runs.
                mapLayerPickerDialogFragment.getAnalytics().trackEvent(AnalyticsEvent.SELECT_MAP_LAYER.getValue(), new wb.j_2[]{new wb.j_2("item_id", AnalyticsEvent.DEFAULT.getValue())}, null);
                ((ExplorerViewModel) ((wb.f_2) mapLayerPickerDialogFragment.viewModelDelegate).getValue()).setMapLayer(MapLayer.DEFAULT);
                mapLayerPickerDialogFragment.f0();
                return;
            default:
                MapLayerPickerDialogFragment mapLayerPickerDialogFragment2 = this.fragment;
                mapLayerPickerDialogFragment2.getAnalytics().trackEvent(AnalyticsEvent.SELECT_MAP_LAYER.getValue(), new wb.j_2[]{new wb.j_2("item_id", AnalyticsEvent.DATA_QUALITY.getValue())}, null);
                ((ExplorerViewModel) ((wb.f_2) mapLayerPickerDialogFragment2.viewModelDelegate).getValue()).setMapLayer(MapLayer.DATA_QUALITY);
                mapLayerPickerDialogFragment2.f0();
                return;
        }
    }

} // end of LayerPickerClickListener
