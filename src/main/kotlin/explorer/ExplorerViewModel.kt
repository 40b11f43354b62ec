package explorer

import analytics.bridge.AppSettings
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.britelio.data.models.ApiSuccess
import com.britelio.ui.explorer.ExplorerData
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationOptions
import coroutines.CoroutineContextProvider
import domain.Cell
import domain.Explorer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ExplorerViewModel(
    val explorer: Explorer,
    val cell: Cell,
    val analytics: AppSettings,
    val dispatchers: CoroutineContextProvider
) : ViewModel() {
    /** The network's public hexes, once loaded. */
    @JvmField
    val explorerData = MutableLiveData<ExplorerData>()

    /** The polygons to draw for the hexes, in the chosen layer's colours. */
    @JvmField
    val polygons = MutableLiveData<List<PolygonAnnotationOptions>?>()

    /** The number of stations in the map's visible area. */
    @JvmField
    val deviceCount = MutableLiveData<Int>()

    /** Set when the user asks for the map to go to their location. */
    @JvmField
    val myLocationRequested = MutableLiveData<Boolean>()

    /** What runs each time the hexes have loaded (TaskInvoker kind 11 adds the map's station count). */
    @JvmField
    val callbacks = mutableListOf<() -> Any?>()

    private var mapLayer = MapLayer.DEFAULT

    init {
        refresh()
    }

    /** Loads the public hexes and draws them in the current layer. */
    fun refresh() {
        viewModelScope.launch {
            val response = explorer.getPublicHexes()
            if (response is ApiSuccess) {
                explorerData.value = ExplorerData(response.data)
                setMapLayer(mapLayer)
                callbacks.forEach { it() }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun setMapLayer(layer: MapLayer) {
        mapLayer = layer
        viewModelScope.launch(block = BuildPolygonsSuspend(this, layer, null) as suspend CoroutineScope.() -> Unit)
    }
}
