/*
 * Fetches hourly history through the DateRangeSource in Koin for an owned and a followed station.
 * It then stops the backend to show that a later read of one day comes from the local store. Going
 * by the results, passing true to fetchRange asks the network and passing false reads the local
 * store.
 */
package app.weather.db

import app.britelio.domain.DateRangeSource
import com.britelio.data.models.NetworkFailure
import com.britelio.ui.common.UIDevice
import devices.SignedIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class HourlyHistoryStoreTest {
    private val signedIn = SignedIn()

    @After
    fun stop() {
        signedIn.backend.stop()
        stopKoin()
    }

    @Test
    fun aFetchedRangeIsStoredAndReadBackByDeviceAndRange() = runBlocking {
        val owl = UIDevice(signedIn.station("OWNED", "name" to "Owl"))
        val lark = UIDevice(signedIn.station("FOLLOWED", "name" to "Lark"))
        val day = LocalDate.of(2024, 5, 2)
        // Each day gets two readings in hour 10, with humidity 60+i and 70+i, so the middle day
        // has 61 and 71.
        listOf(day.minusDays(1), day, day.plusDays(1)).forEachIndexed { i, date ->
            signedIn.backend.logReading(owl.id, "${date}T10:10:00Z", "humidity" to 60 + i, "temperature" to 20.0)
            signedIn.backend.logReading(owl.id, "${date}T10:40:00Z", "humidity" to 70 + i, "temperature" to 21.0)
        }
        signedIn.backend.logReading(lark.id, "${day}T10:00:00Z", "humidity" to 40)
        val source = GlobalContext.get().get<DateRangeSource>()
        source.fetchRange(owl, day.minusDays(1), day.plusDays(1), true)
        // The lark's reading falls in the same hour, but the owl's read below must leave it out.
        source.fetchRange(lark, day, day, true)

        // the backend gone, the day comes from the phone's store: one hour of the owl, the mean of its readings
        signedIn.backend.stop()
        val hours = source.fetchRange(owl, day, day, false).getOrNull()!!
        assertEquals(listOf("2024-05-02T10:00Z"), hours.map { it.timestamp.toString() })
        assertEquals(listOf(owl.id), hours.map { it.deviceId })
        // (61 + 71) / 2 = 66 and (20.0 + 21.0) / 2 = 20.5, with both readings folded into the
        // 10:00 hour.
        assertEquals(66, hours[0].humidity)
        assertEquals(20.5f, hours[0].temperature)
        // Asking the network again with the backend gone gives NetworkFailure instead of the
        // stored hours.
        assertEquals(NetworkFailure, source.fetchRange(owl, day, day, true).leftOrNull())
    }
}
