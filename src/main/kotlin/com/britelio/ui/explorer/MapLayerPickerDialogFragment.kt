/*
 * Shows a bottom sheet of two layer rows. Each row gets a LayerPickerClickListener with this
 * fragment and the integer 0 or 1. The view model is resolved from the host activity, so it is the
 * instance that ExplorerActivity holds.
 */
package com.britelio.ui.explorer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.britelio.R
import com.britelio.ui.components.BaseBottomSheetDialogFragment
import explorer.ExplorerViewModel
import explorer.LayerPickerClickListener
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/** Lets the user pick the map's layer: default or data quality. */
class MapLayerPickerDialogFragment : BaseBottomSheetDialogFragment() {
    @JvmField
    val viewModelDelegate: Lazy<ExplorerViewModel> = activityViewModel()

    /**
     * apply returns the inflated view itself, after both rows have their listeners.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_map_layer_picker, container, false).apply {
            requireViewById<View>(R.id.defaultLayer).setOnClickListener(LayerPickerClickListener(this@MapLayerPickerDialogFragment, 0))
            requireViewById<View>(R.id.dataQualityLayer).setOnClickListener(LayerPickerClickListener(this@MapLayerPickerDialogFragment, 1))
        }
}
