/*
 * Builds a MapScreenBinding over its layout in onCreateView, then wires the map in onViewCreated:
 * polygons redrawn from viewModel.polygons, the station-count title, search, the menu popup and
 * my-location requests. Both view models are scoped to owners that MapFragmentProvider returns.
 * onSearchAction writes the query to searchViewModel, and its successful results fill
 * SearchResultAdapter. Picking a result hides the SearchView and moves the camera. The camera
 * starts at a cell_center extra at zoom 12, or else stays where it is.
 */
package com.britelio.ui.explorer

import android.Manifest
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelStoreOwner
import app.core.LocationFetcher
import app.sqlite.TaskInvoker
import app.state.PlaceSearchViewModel
import app.util.requestPermissions
import com.britelio.R
import com.britelio.data.models.Location
import com.britelio.ui.components.BaseMapFragment
import com.google.android.material.search.SearchBar
import com.google.android.material.search.SearchView
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.toCameraOptions
import com.mapbox.search.result.SearchResult
import app.deleteaccount.CallbackDispatcher
import explorer.EditorActionListener
import explorer.ExplorerScrollListener
import explorer.ExplorerViewModel
import explorer.MapFragmentProvider
import explorer.PopupDismissListener
import explorer.PopupMenuClickListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.binding.MapScreenBinding
import ui.layout.LogoViewFactory
import ui.wallet.Resource
import ui.wallet.ResourceStatus

/** The explorer's map: the network's hexes, the number of stations in view, search and the menu. */
class ExplorerMapFragment : BaseMapFragment() {
    /**
     * Owner 0 from MapFragmentProvider. The cast throws if the result is not a
     * ViewModelStoreOwner.
     */
    val viewModel: ExplorerViewModel by viewModel(ownerProducer = { MapFragmentProvider(this, 0).invoke() as ViewModelStoreOwner })
    /**
     * Uses a different provider index, owner 1, for the search model.
     */
    val searchViewModel: PlaceSearchViewModel by viewModel(ownerProducer = { MapFragmentProvider(this, 1).invoke() as ViewModelStoreOwner })
    /**
     * Resolved lazily by Koin.
     */
    private val locationFetcher: LocationFetcher by inject()
    /**
     * The callback reads binding, which is set in onCreateView; picks can only happen after the
     * view exists.
     */
    private val searchResults = SearchResultAdapter { place ->
        (binding.footerView as SearchView).hide()
        moveCamera(place.coordinate, PLACE_ZOOM)
    }
    /**
     * Set in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: MapScreenBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the view itself.
        val root = inflater.inflate(R.layout.fragment_explorer_map, container, false) as CoordinatorLayout
        // The arguments are positional. The casts below require primaryView to be the MapView,
        // footerView the SearchView and headerView a ViewGroup.
        binding = MapScreenBinding(
            root, root.findViewById(R.id.stationCount), root.findViewById(R.id.mapView), root.findViewById(R.id.menuButton),
            root.findViewById(R.id.progress), null, root.findViewById(R.id.searchResults), null, null, null, null, null, null,
            root.findViewById(R.id.searchView), null, null
        )
        // The root returned here is the view that onViewCreated later receives.
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The map view found through the binding is used for the logo, the polygons and the
        // map-idle subscription.
        val mapView = binding.primaryView as MapView
        mapView.addView(LogoViewFactory(requireContext()))
        // One manager serves this view's lifetime, and every polygon update goes through it.
        val polygonManager = mapView.annotations.createPolygonAnnotationManager()
        // The map-idle callback goes to CallbackDispatcher with the integer 9, and its handling is
        // defined there.
        mapView.mapboxMap.subscribeMapIdle(CallbackDispatcher(9, mapView.mapboxMap, this))
        (binding.footerView as SearchView).setupWithSearchBar(view.requireViewById<SearchBar>(R.id.searchBar))
        (binding.footerView as SearchView).editText.setOnEditorActionListener(EditorActionListener(this, 0))
        // The adapter is kept across view rebuilds, so results shown earlier persist.
        binding.recyclerView.adapter = searchResults
        // The scroll listener gets the integer 0, and its handling is defined in
        // ExplorerScrollListener.
        binding.recyclerView.addOnScrollListener(ExplorerScrollListener(0, this))
        // The menu button opens the popup anchored to itself.
        binding.secondaryView.setOnClickListener { showMenu(it) }
        // Every emission deletes the old polygons before drawing new ones, so hexes never pile up.
        // A null list leaves the map empty.
        viewModel.polygons.observe(viewLifecycleOwner) { polygons ->
            polygonManager.deleteAll()
            polygons?.let { polygonManager.create(it) }
            // The progress view is hidden once any polygon emission arrives, even a null one.
            binding.infoView.visibility = View.GONE
        }
        viewModel.deviceCount.observe(viewLifecycleOwner) {
            // The count both picks the plural form and fills it in.
            binding.titleText.text = resources.getQuantityString(R.plurals.explorer_station_count, it, it)
        }
        // Each request goes through showMyLocation, which asks for permission first.
        viewModel.myLocationRequested.observe(viewLifecycleOwner) { showMyLocation() }
        TaskInvoker(11, this)()
        // The unchecked cast assumes search results. Only SUCCESS replaces the list, so loading
        // and error keep the old one.
        searchViewModel.result.observe(viewLifecycleOwner) { result ->
            @Suppress("UNCHECKED_CAST")
            (result as Resource<List<SearchResult>>).takeIf { it.status == ResourceStatus.SUCCESS }?.let {
                searchResults.places = it.data.orEmpty()
            }
        }
        // a cell a link pointed at (the deep-link router) is where the map starts
        val cell = requireActivity().intent.getParcelableExtra<Location>("cell_center")
        // Without the extra, the camera is set to its own current state, so the view does not
        // move.
        if (cell != null) moveCamera(Point.fromLngLat(cell.lon, cell.lat), CELL_ZOOM)
        else mapView.mapboxMap.setCamera(mapView.mapboxMap.cameraState.toCameraOptions())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model outlives the view, so its callbacks are emptied each time the view is
        // destroyed.
        viewModel.callbacks.clear()
    }

    /** Searches for the text typed; true when there is nothing to search for. */
    fun onSearchAction(): Boolean {
        // The query is read as typed; blank text is not filtered out before being set.
        val query = (binding.footerView as SearchView).text.toString()
        // Setting value requires the main thread, which is where editor actions arrive.
        searchViewModel.query.value = query
        return query.isBlank()
    }

    /**
     * Only the centre and zoom are set, so bearing and pitch stay as they were.
     */
    private fun moveCamera(center: Point, zoom: Double) =
        (binding.primaryView as MapView).mapboxMap.setCamera(CameraOptions.Builder().center(center).zoom(zoom).build())

    private fun showMyLocation() {
        // Both fine and coarse location are requested together.
        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        requireActivity().requestPermissions(
            permissions, getString(R.string.permission_location_prompt_title),
            getString(R.string.permission_location_prompt_message),
            {
                // Runs once permission is granted. A result that is not a Location, or null,
                // leaves the camera where it is.
                locationFetcher.requestLastLocation { location ->
                    (location as? Location)?.let { moveCamera(Point.fromLngLat(it.lon, it.lat), PLACE_ZOOM) }
                }
            },
            null, true
        )
    }

    private fun showMenu(anchor: View) {
        // The shade is added to this root. PopupDismissListener receives both the shade and the
        // root.
        val root = binding.headerView as ViewGroup
        val menu = layoutInflater.inflate(R.layout.popup_explorer_menu, root, false)
        // The popup is focusable, so a tap outside it dismisses it.
        val popup = PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // Each menu row gets the popup and its own integer.
        menu.requireViewById<View>(R.id.networkStats).setOnClickListener(PopupMenuClickListener(this, popup, 0))
        menu.requireViewById<View>(R.id.settings).setOnClickListener(PopupMenuClickListener(this, popup, 1))
        // Alpha is 80 out of 255, so the black dims what is under the shade without hiding it.
        val shade = View(requireContext()).apply { setBackgroundColor(Color.argb(80, 0, 0, 0)) }
        root.addView(shade, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        popup.setOnDismissListener(PopupDismissListener(shade, root))
        // The shade goes in before the popup shows, so it sits beneath the popup.
        popup.showAsDropDown(anchor)
    }

    companion object {
        /**
         * PLACE_ZOOM is used for search picks and the user's location, and CELL_ZOOM for a linked
         * cell.
         */
        private const val PLACE_ZOOM = 10.0
        private const val CELL_ZOOM = 12.0
    }
}
