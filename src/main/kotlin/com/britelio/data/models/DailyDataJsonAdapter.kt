/*
 * Turns a JSON object of any content into a property-less DailyData, and writes one back as an
 * empty object.
 */
package com.britelio.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/** Moshi adapter of [DailyData], found through its JsonClass annotation: every key is skipped, `{}` is written. */
class DailyDataJsonAdapter : JsonAdapter<DailyData>() {
    override fun fromJson(reader: JsonReader): DailyData {
        reader.beginObject()
        // Each pass consumes one name and its whole value, nested objects included, so endObject
        // then finds the closing brace.
        while (reader.hasNext()) {
            reader.skipName()
            reader.skipValue()
        }
        reader.endObject()
        return DailyData()
    }

    override fun toJson(writer: JsonWriter, value: DailyData?) {
        // Null is refused instead of written as JSON null; a nullable field needs this adapter
        // wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DailyData)"
}
