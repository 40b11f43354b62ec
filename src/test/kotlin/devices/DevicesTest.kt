/*
 * Checks that the home screen lists the account's owned and followed stations, most recently
 * active first and then by name, and that tapping a row opens that station's details.
 */
package devices

import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import com.britelio.R
import com.britelio.ui.common.UIDevice
import com.britelio.ui.devicedetails.DeviceDetailsActivity
import com.britelio.ui.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.wallet.DeviceAdapter

@RunWith(RobolectricTestRunner::class)
class DevicesTest {
    private val signedIn = SignedIn()

    @After
    fun stop() {
        signedIn.backend.stop()
        stopKoin()
    }

    @Test
    fun homeListsTheStationsLatestActiveFirstThenByNameAndOpensOne() {
        // Beta and Alpha share the same last activity time, so name breaks the tie. Gamma is a day
        // later and comes first, giving Gamma, Alpha, Beta.
        signedIn.station("OWNED", "name" to "Beta", "lastWeatherStationActivity" to "2024-05-01T10:00:00Z")
        signedIn.station("FOLLOWED", "name" to "Alpha", "lastWeatherStationActivity" to "2024-05-01T10:00:00Z")
        val latest = signedIn.station("FOLLOWED", "name" to "Gamma", "lastWeatherStationActivity" to "2024-05-02T10:00:00Z")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val list = home.requireViewById<RecyclerView>(R.id.devices)
        val rows = list.adapter as DeviceAdapter
        // Waits for the adapter to hold all three stations and for at least one row to be laid
        // out, since the click below needs a real child view.
        waitFor { rows.itemCount == 3 && list.childCount > 0 }

        assertEquals(listOf("Gamma", "Alpha", "Beta"), rows.devices.map { it.name })
        assertEquals("Gamma", texts(list.getChildAt(0)).first())

        list.getChildAt(0).performClick()
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(DeviceDetailsActivity::class.java.name, opened.component!!.className)
        // The details intent carries the tapped row's station, identified by its id.
        assertEquals(latest, opened.getParcelableExtra<Parcelable>("device").let { it as UIDevice }.id)
    }
}
