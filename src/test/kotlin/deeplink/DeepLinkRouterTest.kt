/*
 * Opens links through the deep-link router activity and checks where each one leads. A station
 * link opens that station's details. A station the user neither owns nor follows leads back to the
 * explorer at the station's cell. A cell link opens the map at the cell. An unknown link keeps the
 * router on screen with an error. Routing is asynchronous, so each test waits for the router to
 * finish or to show its error before reading the started intents.
 */
package deeplink

import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.view.View
import com.britelio.data.models.Location
import com.britelio.ui.common.UIDevice
import com.britelio.ui.deeplinkrouter.DeepLinkRouterActivity
import com.britelio.ui.devicedetails.DeviceDetailsActivity
import com.britelio.ui.explorer.ExplorerActivity
import com.britelio.ui.explorer.UICell
import devices.SignedIn
import devices.texts
import devices.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeepLinkRouterTest {
    private val signedIn = SignedIn()

    @After
    fun stop() {
        signedIn.backend.stop()
        stopKoin()
    }

    /**
     * Starts the router with a VIEW intent for [link] and takes it through create, start and
     * resume.
     */
    private fun open(link: String) = Robolectric.buildActivity(
        DeepLinkRouterActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))
    ).setup().get()

    @Test
    fun aStationLinkOpensThatStation() {
        val id = signedIn.station("OWNED", "name" to "Quiet Red Fox")
        val router = open("https://app.example.com/stations/$id")
        // The router finishes itself once it has started the target screen.
        waitFor { router.isFinishing }
        val opened = shadowOf(signedIn.app).nextStartedActivity
        assertEquals(DeviceDetailsActivity::class.java.name, opened.component!!.className)
        // The details screen gets the station as a parcelable UIDevice under "device".
        assertEquals("Quiet Red Fox", (opened.getParcelableExtra<Parcelable>("device") as UIDevice).name)
    }

    @Test
    fun aLinkToSomeoneElsesStationGoesBackToTheExplorerAtItsCell() {
        // The NONE relation puts the station in the backend's public list, so this account sees it
        // as UNFOLLOWED, with its cell centre among its fields.
        val id = signedIn.station("NONE", "name" to "Grey Heron", "cellCenter" to mapOf("lat" to 52.52, "lon" to 13.4))
        val router = open("https://app.example.com/stations/$id")
        waitFor { router.isFinishing }
        val opened = shadowOf(signedIn.app).nextStartedActivity
        // The router starts only the details screen, and the explorer comes later from the back
        // press.
        assertNull(shadowOf(signedIn.app).nextStartedActivity)
        // The details screen is built from the captured intent so that its back behaviour can be
        // tested.
        val details = Robolectric.buildActivity(DeviceDetailsActivity::class.java, opened).setup().get()
        waitFor { "Grey Heron" in texts(details.window.decorView) }

        details.onBackPressedDispatcher.onBackPressed()
        val back = shadowOf(details).nextStartedActivity
        assertEquals(ExplorerActivity::class.java.name, back.component!!.className)
        // The explorer is opened at the station's cell centre, 52.52, 13.4.
        assertEquals(Location(52.52, 13.4), back.getParcelableExtra<Location>("cell_center"))
        assertTrue(details.isFinishing)
    }

    @Test
    fun aCellLinkShowsTheCellOnTheMapAndAnUnknownOneTheError() {
        // Adds cell "hex7" centred at 37.98, 23.72 with three stations, served by the backend's
        // cells endpoint.
        signedIn.backend.addHex("hex7", 37.98, 23.72, 3)
        val router = open("https://app.example.com/cells/hex7")
        waitFor { router.isFinishing }
        // Two intents are recorded: one carrying the UICell with index "hex7", and one opening the
        // explorer at the cell's centre.
        assertEquals("hex7", (shadowOf(router).nextStartedActivity.getParcelableExtra<Parcelable>("cell") as UICell).index)
        val opened = shadowOf(router).nextStartedActivity
        assertEquals(ExplorerActivity::class.java.name, opened.component!!.className)
        assertEquals(Location(37.98, 23.72), opened.getParcelableExtra<Location>("cell_center"))

        val unknown = open("https://app.example.com/somewhere")
        // For an unknown link the router does not finish; it waits for its empty view to become
        // visible.
        waitFor { unknown.binding.emptyView.visibility == View.VISIBLE }
        assertEquals(listOf("This link could not be opened", "The app does not know this link."), texts(unknown.binding.emptyView))
        assertEquals(View.GONE, unknown.binding.image.visibility)
    }
}
