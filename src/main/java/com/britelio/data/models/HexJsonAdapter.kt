/*
 * Converts a JSON object to and from Hex with Moshi, where all three keys are required and
 * non-null. fromJson records each recognised key in a local and skips unknown ones, and only after
 * the object ends checks that every field was seen. toJson writes index, polygon and center in
 * that order.
 */
package com.britelio.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HexJsonAdapter(moshi: Moshi) : JsonAdapter<Hex>() {
    private val options: JsonReader.Options = JsonReader.Options.of("index", "polygon", "center")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "index"
    )

    /**
     * Types.arrayOf builds the Array<Location> type, so the polygon JSON array is decoded as an
     * array whose elements go through Moshi's Location adapter.
     */
    private val locationArrayAdapter: JsonAdapter<Array<Location>> = moshi.adapter(
        Types.arrayOf(Location::class.java), emptySet(), "polygon"
    )

    private val locationAdapter: JsonAdapter<Location> = moshi.adapter(
        Location::class.java, emptySet(), "center"
    )

    @Suppress("NullableProblems")
    override fun fromJson(reader: JsonReader): Hex {
        var index: String? = null
        var polygon: Array<Location>? = null
        var center: Location? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null value fails here at once via unexpectedNull, which is distinct
                // from a key that is absent.
                0 -> index = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "index", "index", reader
                )

                1 -> polygon = locationArrayAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "polygon", "polygon", reader
                )

                2 -> center = locationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "center", "center", reader
                )

                -1 -> {
                    // Unknown keys are consumed by name and value so the loop stays on key
                    // boundaries.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are detected only here, after the whole object is read; for example
        // {"index":"a","center":{...}} reaches this point and throws missingProperty for polygon.
        return Hex(
            index ?: throw Util.missingProperty("index", "index", reader),
            polygon ?: throw Util.missingProperty("polygon", "polygon", reader),
            center ?: throw Util.missingProperty("center", "center", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: Hex?) {
        // Writing a null Hex throws; wrap the adapter with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("index")
        stringAdapter.toJson(writer, value.index)
        writer.name("polygon")
        locationArrayAdapter.toJson(writer, value.polygon)
        writer.name("center")
        locationAdapter.toJson(writer, value.center)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Hex)"
    }
}
