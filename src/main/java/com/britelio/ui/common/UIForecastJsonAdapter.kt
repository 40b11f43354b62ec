/*
 * Converts UIForecast to and from a JSON object with two fields. next24Hours is an optional list
 * of HourlyWeather, and forecastDays is a required list of UIForecastDay. Each list element is
 * handled by whatever adapter Moshi supplies for its type. Unknown names are skipped when reading.
 * Writing always emits both names in a fixed order.
 */
package com.britelio.ui.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.britelio.data.models.HourlyWeather

class UIForecastJsonAdapter(moshi: Moshi) : JsonAdapter<UIForecast>() {
    private val options: JsonReader.Options = JsonReader.Options.of("next24Hours",
            "forecastDays")

    private val next24HoursAdapter: JsonAdapter<List<HourlyWeather>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, HourlyWeather::class.java),
                emptySet(), "next24Hours")

    /**
     * The type is non-null because forecastDays is required, and fromJson enforces this itself.
     */
    private val forecastDaysAdapter: JsonAdapter<List<UIForecastDay>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, UIForecastDay::class.java),
                    emptySet(), "forecastDays")

    override fun fromJson(reader: JsonReader): UIForecast {
        var next24Hours: List<HourlyWeather>? = null
        var forecastDays: List<UIForecastDay>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> next24Hours = next24HoursAdapter.fromJson(reader)
                // An explicit null for forecastDays throws at once. An empty array is accepted and
                // gives an empty list.
                1 -> forecastDays = forecastDaysAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("forecastDays", "forecastDays", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing forecastDays is reported only here, after the closing brace has been consumed.
        // A missing next24Hours simply stays null.
        return UIForecast(
            next24Hours = next24Hours,
            forecastDays = forecastDays ?:
                    throw Util.missingProperty("forecastDays", "forecastDays", reader)
        )
    }

    /**
     * A null value throws, so callers that need nullable output must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: UIForecast?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("next24Hours")
        next24HoursAdapter.toJson(writer, value.next24Hours)
        writer.name("forecastDays")
        forecastDaysAdapter.toJson(writer, value.forecastDays)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("UIForecast").append(')')
    }
}
