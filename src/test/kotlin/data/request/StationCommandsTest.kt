/*
 * Sends station commands through the Koin-provided handlers against a connected station object and
 * the in-memory backend. One test sets the radio band and checks both the station and the
 * backend's record. The other drops the link and checks the retry count and timing before the
 * error is reported.
 */
package data.request

import app.firmware.update.Transport
import devices.SignedIn
import com.britelio.data.models.ApiError
import com.britelio.data.models.ApiSuccess
import coroutines.DeviceCommander
import kotlinx.coroutines.runBlocking
import models.BleDisconnected
import models.Frequency
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import station.Station

@RunWith(RobolectricTestRunner::class)
class StationCommandsTest {
    private val signedIn = SignedIn()
    private val backend = signedIn.backend

    @After
    fun stop() {
        backend.stop()
        stopKoin()
    }

    @Test
    fun settingTheBandReadsTheDevEuiAndSavesTheBand() = runBlocking {
        // The Transport that Koin hands out is this Station object, so its fields show what the
        // commands did to it.
        val station = GlobalContext.get().get<Transport>() as Station

        val result = GlobalContext.get().get<RequestHandler>().setFrequency(Frequency.US915)

        assertTrue(result is ApiSuccess)
        assertEquals(8, station.band)
        // The backend's frequency route stores the band name under the serial number it was sent,
        // here the DevEUI read from the station.
        assertEquals("US915", backend.frequencies["A1B2C3D4E5F60708"])
    }

    @Test
    fun aLostLinkIsRetriedThreeTimesThreeSecondsApartThenReported() = runBlocking {
        val station = GlobalContext.get().get<Transport>() as Station
        // With the link down, every connect attempt fails.
        station.disconnected = true
        val started = System.currentTimeMillis()

        val result = GlobalContext.get().get<DeviceCommander>().sendWithRetry(0)

        assertEquals(ApiError(BleDisconnected), result)
        // Four attempts: the first, then three retries.
        assertEquals(4, station.connectAttempts)
        // Three waits of three seconds each add up to at least 9 000 ms.
        assertTrue(System.currentTimeMillis() - started >= 9_000)
    }
}
