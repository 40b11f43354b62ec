/*
 * Checks the JSON and Parcel forms of the app's API and UI models. Each model read from a fixed
 * JSON string must write back the same string, which pins property names, their order and the
 * dropping of nulls. A required property that is absent or null must fail with an error naming it,
 * and absent optional ones take the constructor defaults. The Parcelable models must survive a
 * write and read, consuming exactly the bytes written. One Moshi instance serves every test.
 */
package com.britelio.data.models

import android.os.Parcel
import android.os.Parcelable
import com.britelio.ui.common.UIBoost
import com.britelio.ui.common.UIForecast
import com.britelio.ui.common.UIForecastDay
import com.britelio.ui.common.UIRewardsTimeline
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import data.MessageType
import kotlinx.parcelize.parcelableCreator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.time.ZonedDateTime

@RunWith(RobolectricTestRunner::class)
class ApiModelsTest {
    /**
     * JavaTimeAdapter is consulted before the reflective Kotlin factory, which addLast places
     * after every other adapter, so date and time values go through it.
     */
    private val moshi = Moshi.Builder().add(JavaTimeAdapter()).addLast(KotlinJsonAdapterFactory()).build()

    @After
    fun stop() = stopKoin()

    @Test
    fun everyModelReadsAndWritesItsJson() {
        mapOf(
            Gateway::class.java to GATEWAY, Hex::class.java to HEX, WeatherData::class.java to WEATHER,
            WXMRemoteMessage::class.java to """{"type":"STATION","url":"https://x","deviceId":"d1"}""",
            UIBoost::class.java to BOOST, UIForecastDay::class.java to DAY,
            UIForecast::class.java to """{"next24Hours":[{}],"forecastDays":[$DAY]}""",
            UIRewardsTimeline::class.java to """{"rewards":[{"type":"DATA","data":{"timestamp":"2024-05-01","total":1.5}}],"hasNextPage":true}"""
        ).forEach { (type, json) ->
            val adapter = moshi.adapter<Any>(type)
            // Moshi leaves null values out when writing, so an entry such as {} in WEATHER's
            // hourly list comes back as {} only if every one of its properties is nullable and was
            // absent.
            assertEquals(json, adapter.toJson(adapter.fromJson(json)))
        }
        val gateway = moshi.adapter(Gateway::class.java).fromJson(GATEWAY)!!
        assertEquals("S1", gateway.serialNumber)
        // The parsed value keeps its +02:00 offset instead of being turned into UTC, since
        // ZonedDateTime equality compares the zone too.
        assertEquals(ZonedDateTime.parse("2024-05-01T10:00:00+02:00"), gateway.gpsSatsLastActivity)
        assertEquals(Location(1.5, 2.5), moshi.adapter(Hex::class.java).fromJson(HEX)!!.center)
    }

    @Test
    fun requiredPropertiesThatAreMissingOrNullFail() {
        listOf(
            Hex::class.java to "index", Location::class.java to "lat", WXMRemoteMessage::class.java to "type",
            WeatherData::class.java to "date", UIBoost::class.java to "title", UIForecastDay::class.java to "date",
            UIForecast::class.java to "forecastDays", UIRewardsTimeline::class.java to "rewards"
        ).forEach { (type, name) ->
            for (json in listOf("{}", """{"$name":null}""")) {
                // Both the missing key and the explicit null must throw, and the message must
                // contain the property's name; it also serves as the failure text at 264.
                val e = assertThrows(JsonDataException::class.java) { moshi.adapter<Any>(type).fromJson(json) }
                assertTrue(e.message, e.message!!.contains(name))
            }
        }
    }

    @Test
    fun absentPropertiesTakeTheConstructorDefaults() {
        assertEquals(
            WXMRemoteMessage(MessageType.ANNOUNCEMENT, "u"),
            moshi.adapter(WXMRemoteMessage::class.java).fromJson("""{"type":"ANNOUNCEMENT","url":"u"}""")
        )
        // The JSON has no hasNextPage key, so the value comes from the constructor default, false.
        assertEquals(false, moshi.adapter(UIRewardsTimeline::class.java).fromJson("""{"rewards":[]}""")!!.hasNextPage)
    }

    @Test
    fun parcelableModelsComeBackFromAParcel() {
        // Each model goes through twice, fully filled and with only its required date, so nullable
        // fields are written and read both present and absent.
        parcelRoundTrip(WeatherData::class.java, WEATHER, WeatherData.CREATOR)
        parcelRoundTrip(WeatherData::class.java, """{"date":"2024-05-01"}""", WeatherData.CREATOR)
        parcelRoundTrip(UIForecastDay::class.java, DAY, UIForecastDay.CREATOR)
        parcelRoundTrip(UIForecastDay::class.java, """{"date":"2024-05-02"}""", UIForecastDay.CREATOR)
        // Hex and UIBoost take their creator from parcelableCreator, while the two models above
        // expose CREATOR themselves.
        parcelRoundTrip(Hex::class.java, HEX, parcelableCreator())
        parcelRoundTrip(UIBoost::class.java, BOOST, parcelableCreator())
    }

    /** Writes the model read from [json] to a Parcel, reads it back whole and compares its JSON. */
    private fun <T : Parcelable> parcelRoundTrip(type: Class<T>, json: String, creator: Parcelable.Creator<T>) {
        val adapter = moshi.adapter(type)
        val parcel = Parcel.obtain()
        adapter.fromJson(json)!!.writeToParcel(parcel, 0)
        // Rewinds the parcel so reading starts at the first byte written.
        parcel.setDataPosition(0)
        assertEquals(json, adapter.toJson(creator.createFromParcel(parcel)))
        // Zero bytes left shows the reader consumed everything the writer wrote; a field written
        // but not read back would leave bytes here.
        assertEquals(0, parcel.dataAvail())
        parcel.recycle()
    }

    private companion object {
        /**
         * The gateway uses snake_case names and sends numbers such as gps_sats and wifi_rssi as
         * strings.
         */
        const val GATEWAY = """{"model":"WS2000","firmware":{},"last_activity":"2024-05-01T10:00:00Z",""" +
            """"serial_number":"S1","gps_sats":"7","gps_sats_last_activity":"2024-05-01T10:00:00+02:00",""" +
            """"wifi_rssi":"-60","wifi_rssi_last_activity":"2024-05-01T10:00:00Z"}"""
        const val HEX = """{"index":"8a","polygon":[{"lat":1.0,"lon":2.0}],"center":{"lat":1.5,"lon":2.5}}"""
        const val WEATHER = """{"date":"2024-05-01","tz":"UTC","hourly":[{"timestamp":"2024-05-01T10:00:00Z",""" +
            """"temperature":20.5,"humidity":60},{}],"daily":{}}"""
        const val BOOST = """{"title":"t","actualReward":"1","boostScore":5,"lostRewards":"0","boostDesc":"d",""" +
            """"about":"a","docUrl":"u","imgUrl":"i","details":[{}]}"""
        const val DAY = """{"date":"2024-05-02","icon":"sun","minTemp":1.5,"maxTemp":9.0,"precipProbability":20,""" +
            """"precip":0.5,"windSpeed":3.5,"windDirection":180,"humidity":60,"pressure":1013.25,"uv":4,""" +
            """"hourlyWeather":[{}]}"""
    }
}
