/*
 * Tests the explorer map screen against a local Backend seeded with four hexes, one far from the
 * others and one passing null where the others pass a number. The app is pointed at that backend
 * through its preferences before any activity is built. Each test then waits until the view model
 * has polygons. From there it drives the map camera, location, layer picker, search and navigation
 * through the ExplorerMapFragment's binding. A local waitFor polls the main looper until a value
 * turns non-null, so conditions are written as takeIf expressions.
 */
package com.britelio.ui.explorer

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import backend.Backend
import com.britelio.R
import com.google.android.material.search.SearchView
import com.google.firebase.analytics.FirebaseAnalytics
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExplorerTest {
    /**
     * Started as a property, so its url exists when init writes it into the preferences.
     */
    private val backend = Backend().start()
    private val app = RuntimeEnvironment.getApplication()

    init {
        // Points the app's API at the local backend. commit writes synchronously, so the value is
        // stored before any activity reads it.
        app.getSharedPreferences("com.britelio_preferences", Context.MODE_PRIVATE).edit()
            .putString("api_base_url", backend.url).commit()
        // The expected camera counts below are sums of the number after each hex's coordinates: 12
        // = 3 + 4 + 5 over all, 7 = 3 + 4 around a and b, and 5 around far alone. Hex c's null
        // adds nothing.
        backend.addHex("a", 10.0, 10.0, 3, 98)
        backend.addHex("b", 10.1, 10.1, 4, 50)
        backend.addHex("c", 10.05, 10.2, null)
        backend.addHex("far", 50.0, 50.0, 5)
    }

    @After
    fun stop() {
        backend.stop()
        stopKoin()
    }

    /**
     * Each pass runs the main looper's pending tasks, then returns the first non-null value. After
     * 10 seconds without one it fails with an AssertionError.
     */
    private fun <T> waitFor(value: () -> T?): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            // The short sleep gives work off the main looper time to post its results before the
            // next pass.
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /**
     * Waits until polygons are loaded, so every test starts with the backend's hexes already on
     * the map.
     */
    private fun explorer(): ExplorerActivity {
        val activity = Robolectric.buildActivity(ExplorerActivity::class.java).setup().get()
        waitFor { activity.viewModel.polygons.value }
        return activity
    }

    private fun fragment(activity: ExplorerActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.explorerMap) as ExplorerMapFragment

    @Test
    fun theBackendsHexesBecomeThePolygons() {
        val polygons = explorer().viewModel.polygons.value!!
        assertEquals(4, polygons.size)
        // Each polygon is a single ring of six points. The first ring's mean latitude equals hex
        // a's 10.0, which places hex a first.
        assertEquals(6, polygons[0].points.single().size)
        assertEquals(10.0, polygons[0].points.single().map { it.latitude() }.average(), 1e-9)
    }

    @Test
    fun movingTheCameraCountsTheStationsInView() {
        val activity = explorer()
        val map = (fragment(activity).binding.primaryView as MapView).mapboxMap
        val count = activity.viewModel.deviceCount
        // takeIf turns any other count into null, so polling goes on until the exact figure
        // appears.
        waitFor { count.value?.takeIf { it == 12 } }
        // Centring between a and b at zoom 8 leaves far out of view, giving 3 + 4 = 7.
        map.setCamera(CameraOptions.Builder().center(Point.fromLngLat(10.1, 10.05)).zoom(8.0).build())
        waitFor { count.value?.takeIf { it == 7 } }
        // Moving to far's coordinates leaves only its 5 in view.
        map.setCamera(CameraOptions.Builder().center(Point.fromLngLat(50.0, 50.0)).build())
        waitFor { count.value?.takeIf { it == 5 } }
    }

    @Test
    fun myLocationMovesTheCameraToTheLastKnownLocationOrTheFirstFixAndCountsTheStationsInView() {
        // Location permissions are granted before the screen is built.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        // Builds a GPS fix at the given coordinates with a set time.
        fun at(lat: Double, lon: Double) = Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lon; time = 1 }
        // A last known location of 50, 50 lies on hex far, so the first click expects a count of 5
        // and the camera centred there.
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, at(50.0, 50.0))
        val activity = explorer()
        val map = (fragment(activity).binding.primaryView as MapView).mapboxMap
        activity.requireViewById<View>(R.id.myLocationButton).performClick()
        waitFor { activity.viewModel.deviceCount.value?.takeIf { it == 5 } }
        assertEquals(listOf(50.0, 50.0), map.cameraState.center.let { listOf(it.latitude(), it.longitude()) })

        // with no location known, the first fix moves the camera
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, null)
        activity.requireViewById<View>(R.id.myLocationButton).performClick()
        // Idling lets the click's work on the main looper run before the fix arrives.
        shadowOf(Looper.getMainLooper()).idle()
        locations.simulateLocation(at(10.0, 10.0))
        // Polls on the camera's latitude until the simulated fix at 10, 10 has moved it.
        waitFor { map.cameraState.center.latitude().takeIf { it == 10.0 } }
    }

    @Test
    fun theLayerPickerLogsAndRecoloursTheMap() {
        val activity = explorer()
        activity.requireViewById<View>(R.id.layersButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The picker is a dialog fragment found by its tag once the click has been processed.
        val picker = activity.supportFragmentManager.findFragmentByTag("MapLayerPickerDialogFragment") as MapLayerPickerDialogFragment
        picker.requireView().requireViewById<View>(R.id.dataQualityLayer).performClick()
        // Waits until the recoloured fill appears, then keeps the colours in polygon order.
        val colours = waitFor { activity.viewModel.polygons.value?.map { it.fillColor }?.takeIf { "#2BC25F" in it } }
        // Hex a's 98 gives the first colour and b's 50 the second. Hexes c and far pass no such
        // number and share the third.
        assertEquals(listOf("#2BC25F", "#E5484D", "#8E8E93", "#8E8E93"), colours)
        // The last logged analytics event must name the selected layer in its bundle.
        val event = FirebaseAnalytics.getInstance(app).events.last().second!!
        assertEquals("select_map_layer", event.getString("content_type"))
        assertEquals("data_quality", event.getString("item_id"))
    }

    @Test
    fun searchAnswersFromTheSearchSdk() {
        val fragment = fragment(explorer())
        val search = fragment.binding.footerView as SearchView
        // Typing and sending the search action runs the query; results land in the recycler's
        // SearchResultAdapter.
        search.setText("ber")
        search.editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = fragment.binding.recyclerView.adapter as SearchResultAdapter
        // Polls until places is non-empty, then compares only the names.
        assertEquals(listOf("Berlin"), waitFor { results.places.takeIf { it.isNotEmpty() } }.map { it.name })
    }

    @Test
    fun theMenuAndSignInAndUpOpenTheirScreens() {
        val activity = explorer()
        val fragment = fragment(activity)
        // Each menu item is reached by reopening the popup from secondaryView, then clicking the
        // item in the latest popup window.
        listOf(R.id.networkStats to "NetworkStatsActivity", R.id.settings to "PreferenceActivity").forEach { (item, screen) ->
            fragment.binding.secondaryView.performClick()
            val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
            popup.contentView.requireViewById<View>(item).performClick()
            // Only the simple class name after the last dot is compared.
            assertEquals(screen, shadowOf(activity).nextStartedActivity.component!!.shortClassName.substringAfterLast('.'))
        }
        // Sign in and sign up are plain buttons on the activity rather than popup items.
        listOf(R.id.loginButton to "LoginActivity", R.id.signupButton to "SignupActivity").forEach { (button, screen) ->
            activity.requireViewById<View>(button).performClick()
            assertEquals(screen, shadowOf(activity).nextStartedActivity.component!!.shortClassName.substringAfterLast('.'))
        }
    }
}
