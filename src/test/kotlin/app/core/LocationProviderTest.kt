/*
 * Robolectric test of reverse geocoding through LocationProvider, backed by the search engine's
 * places list: a point near a known place resolves to it, and an empty list gives a
 * GeocodingError.
 */
package app.core

import app.errors.GeocodingError
import app.locations.GeocodedLocation
import com.britelio.data.models.ApiError
import com.britelio.data.models.ApiSuccess
import com.mapbox.search.SearchEngine
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocationProviderTest {
    /**
     * A copy of the starting places, taken when the test class is built, so that stop can put them
     * back.
     */
    private val places = SearchEngine.places.toList()

    @After
    fun stop() {
        // places is shared global state, so it is cleared and refilled to undo what the test
        // removed.
        SearchEngine.places.clear()
        SearchEngine.places += places
        stopKoin()
    }

    @Test
    fun reverseGeocodingGivesTheNearestPlaceOrAGeocodingError() = runBlocking {
        val provider = GlobalContext.get().get<LocationProvider>()
        val found = provider.fetchLocation(52.4, 13.2) as ApiSuccess<GeocodedLocation>
        assertEquals("Berlin", found.data.result.name)
        // With no places left, the same coordinates must give an error, not an earlier match.
        SearchEngine.places.clear()
        assertTrue((provider.fetchLocation(52.4, 13.2) as ApiError).error is GeocodingError)
    }
}
