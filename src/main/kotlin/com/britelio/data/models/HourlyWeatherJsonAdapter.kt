package com.britelio.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/** Moshi adapter of [HourlyWeather], found through its JsonClass annotation: every key is skipped, `{}` is written. */
class HourlyWeatherJsonAdapter : JsonAdapter<HourlyWeather>() {
    override fun fromJson(reader: JsonReader): HourlyWeather {
        reader.beginObject()
        while (reader.hasNext()) {
            reader.skipName()
            reader.skipValue()
        }
        reader.endObject()
        return HourlyWeather()
    }

    override fun toJson(writer: JsonWriter, value: HourlyWeather?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HourlyWeather)"
}
