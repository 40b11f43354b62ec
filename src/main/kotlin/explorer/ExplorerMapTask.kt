package explorer

import app.deleteaccount.CallbackDispatcher
import com.britelio.ui.explorer.ExplorerMapFragment
import com.mapbox.maps.MapIdle
import com.mapbox.maps.MapView

/**
 * Work on the explorer's map that waits for the network's hexes (ExplorerViewModel.callbacks);
 * kind 5 counts again the stations in view, as the map's going idle does.
 */
class ExplorerMapTask(val fragment: ExplorerMapFragment, val kind: Int) : () -> Unit {
    override fun invoke() {
        val map = (fragment.binding.primaryView as MapView).mapboxMap
        CallbackDispatcher(9, map, fragment).run(MapIdle())
    }
}
