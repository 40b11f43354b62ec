/*
 * Reads and writes WeatherData as a JSON object with date, tz, hourly and daily. date is required.
 * fromJson throws when the date value is JSON null or when its key is missing, while the other
 * three properties stay null when absent. Nested hourly entries and daily data are delegated to
 * adapters that Moshi supplies for HourlyWeather and DailyData. toJson always writes all four
 * keys.
 */
package com.britelio.data.models

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.time.LocalDate

class WeatherDataJsonAdapter(moshi: Moshi) : JsonAdapter<WeatherData>() {

    private val options = JsonReader.Options.of("date", "tz", "hourly", "daily")

    /**
     * All adapters are looked up in the constructor, so a type with no adapter in this Moshi
     * instance fails when this adapter is built, not when it parses.
     */
    private val localDateAdapter = moshi.adapter<LocalDate>(LocalDate::class.java, emptySet(), "date")
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "tz")
    private val listOfHourlyAdapter =
        moshi.adapter<List<HourlyWeather>?>(
            Types.newParameterizedType(List::class.java, HourlyWeather::class.java),
            emptySet(),
            "hourly"
        )
    private val dailyDataAdapter = moshi.adapter<DailyData?>(DailyData::class.java, emptySet(), "daily")

    override fun fromJson(reader: JsonReader): WeatherData {
        var date: LocalDate? = null
        var tz: String? = null
        var hourly: List<HourlyWeather>? = null
        var daily: DailyData? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null date throws unexpectedNull at once, so a null never reaches the
                // non-null date property.
                0 -> { date = localDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader) }
                1 -> { tz = stringAdapter.fromJson(reader) }
                2 -> { hourly = listOfHourlyAdapter.fromJson(reader) }
                // Unlike date, a null hourly or daily value is kept as null rather than rejected.
                3 -> { daily = dailyDataAdapter.fromJson(reader) }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A JSON object without a date key reaches here with date still null and throws
        // missingProperty.
        return WeatherData(
            date = date ?: throw Util.missingProperty("date", "date", reader),
            tz = tz,
            hourly = hourly,
            daily = daily
        )
    }

    override fun toJson(writer: JsonWriter, value: WeatherData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("date")
        // date is non-null in WeatherData, so it is written without any null handling.
        localDateAdapter.toJson(writer, value.date)
        writer.name("tz")
        stringAdapter.toJson(writer, value.tz)
        writer.name("hourly")
        listOfHourlyAdapter.toJson(writer, value.hourly)
        writer.name("daily")
        dailyDataAdapter.toJson(writer, value.daily)
        writer.endObject()
    }

    override fun toString() = buildString(33) { append("GeneratedJsonAdapter(WeatherData)") }
}
