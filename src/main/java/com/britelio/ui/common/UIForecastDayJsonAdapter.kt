/*
 * Converts UIForecastDay to and from a JSON object with Moshi. Reading streams the object's names,
 * turns each known name into an index, and passes the value to a per-type adapter that is looked
 * up once when the adapter is built. Only date is required. Every other field stays null when it
 * is absent or null, and unknown names are skipped. Writing always emits all twelve names in one
 * fixed order. A single float adapter and a single int adapter are shared across several fields.
 */
package com.britelio.ui.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.britelio.data.models.HourlyWeather
import java.time.LocalDate

class UIForecastDayJsonAdapter(moshi: Moshi) : JsonAdapter<UIForecastDay>() {
    /**
     * The position of each name here is the index that selectName returns, and it must match the
     * branch numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date",
            "icon",
            "minTemp",
            "maxTemp",
            "precipProbability",
            "precip",
            "windSpeed",
            "windDirection",
            "humidity",
            "pressure",
            "uv",
            "hourlyWeather")

    /**
     * LocalDate is a platform class, so building this adapter fails unless a LocalDate adapter has
     * been registered with the given Moshi.
     */
    private val dateAdapter: JsonAdapter<LocalDate> =
            moshi.adapter(LocalDate::class.java, emptySet(), "date")

    private val iconAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "icon")

    /**
     * javaObjectType requests boxed java.lang.Float, so null is allowed. This one adapter serves
     * minTemp, maxTemp, precip, windSpeed and pressure.
     */
    private val floatAdapter: JsonAdapter<Float?> =
            moshi.adapter(Float::class.javaObjectType, emptySet(), "minTemp")

    /**
     * This boxed Int adapter is shared by precipProbability, windDirection, humidity and uv.
     */
    private val intAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "precipProbability")

    /**
     * The parameterized type List<HourlyWeather> makes Moshi decode each element with the adapter
     * it has for HourlyWeather.
     */
    private val hourlyWeatherAdapter: JsonAdapter<List<HourlyWeather>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, HourlyWeather::class.java),
            emptySet(), "hourlyWeather")

    /**
     * If a name appears twice, the later value overwrites the earlier one, because each branch
     * just reassigns its local.
     */
    override fun fromJson(reader: JsonReader): UIForecastDay {
        var date: LocalDate? = null
        var icon: String? = null
        var minTemp: Float? = null
        var maxTemp: Float? = null
        var precipProbability: Int? = null
        var precip: Float? = null
        var windSpeed: Float? = null
        var windDirection: Int? = null
        var humidity: Int? = null
        var pressure: Float? = null
        var uv: Int? = null
        var hourlyWeather: List<HourlyWeather>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for date fails here, while an absent date fails only after
                // the whole object is read.
                0 -> date = dateAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("date", "date", reader)
                1 -> icon = iconAdapter.fromJson(reader)
                2 -> minTemp = floatAdapter.fromJson(reader)
                3 -> maxTemp = floatAdapter.fromJson(reader)
                4 -> precipProbability = intAdapter.fromJson(reader)
                5 -> precip = floatAdapter.fromJson(reader)
                6 -> windSpeed = floatAdapter.fromJson(reader)
                7 -> windDirection = intAdapter.fromJson(reader)
                8 -> humidity = intAdapter.fromJson(reader)
                9 -> pressure = floatAdapter.fromJson(reader)
                10 -> uv = intAdapter.fromJson(reader)
                11 -> hourlyWeather = hourlyWeatherAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the missing-date check, so the reader has already moved past the
        // whole object when that error is thrown.
        reader.endObject()
        return UIForecastDay(
            date = date ?: throw Util.missingProperty("date", "date", reader),
            icon = icon,
            minTemp = minTemp,
            maxTemp = maxTemp,
            precipProbability = precipProbability,
            precip = precip,
            windSpeed = windSpeed,
            windDirection = windDirection,
            humidity = humidity,
            pressure = pressure,
            uv = uv,
            hourlyWeather = hourlyWeather
        )
    }

    /**
     * A null value throws, so callers that need nullable output must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: UIForecastDay?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields are still named. Whether they appear as JSON null or are dropped depends on
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("date")
        dateAdapter.toJson(writer, value.date)
        writer.name("icon")
        iconAdapter.toJson(writer, value.icon)
        writer.name("minTemp")
        floatAdapter.toJson(writer, value.minTemp)
        writer.name("maxTemp")
        floatAdapter.toJson(writer, value.maxTemp)
        writer.name("precipProbability")
        intAdapter.toJson(writer, value.precipProbability)
        writer.name("precip")
        floatAdapter.toJson(writer, value.precip)
        writer.name("windSpeed")
        floatAdapter.toJson(writer, value.windSpeed)
        writer.name("windDirection")
        intAdapter.toJson(writer, value.windDirection)
        writer.name("humidity")
        intAdapter.toJson(writer, value.humidity)
        writer.name("pressure")
        floatAdapter.toJson(writer, value.pressure)
        writer.name("uv")
        intAdapter.toJson(writer, value.uv)
        writer.name("hourlyWeather")
        hourlyWeatherAdapter.toJson(writer, value.hourlyWeather)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("UIForecastDay").append(')')
    }
}
