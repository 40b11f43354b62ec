/*
 * Reads and writes a Location as a JSON object of two numbers, handing each number to Moshi's
 * Double adapter. fromJson accepts the keys in any order, skips the others, and builds the
 * Location only after the closing brace, failing if either coordinate is absent or null.
 */
package com.britelio.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Moshi adapter of [Location], found through its JsonClass annotation: lat and lon are required. */
class LocationJsonAdapter(moshi: Moshi) : JsonAdapter<Location>() {
    /**
     * selectName returns 0 for lat and 1 for lon, their places in this list, and -1 for any other
     * name; the when in fromJson relies on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lat", "lon")

    /**
     * One Double adapter serves both coordinates.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "lat")

    override fun fromJson(reader: JsonReader): Location {
        var lat: Double? = null
        var lon: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails at once; a repeated key keeps its last value.
                0 -> lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat", reader)
                1 -> lon = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lon", "lon", reader)
                -1 -> {
                    // On -1 selectName leaves the unknown name unread, so both the name and its
                    // value must be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key never seen leaves its variable null and fails here; for example {"lat": 1.5}
        // throws for lon.
        return Location(
            lat ?: throw Util.missingProperty("lat", "lat", reader),
            lon ?: throw Util.missingProperty("lon", "lon", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Location?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lat")
        doubleAdapter.toJson(writer, value.lat)
        writer.name("lon")
        doubleAdapter.toJson(writer, value.lon)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Location)"
}
