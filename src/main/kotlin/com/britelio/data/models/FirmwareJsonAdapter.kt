/*
 * Turns a JSON object of any content into a property-less Firmware, and writes one back as an
 * empty object.
 */
package com.britelio.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/** Moshi adapter of [Firmware], found through its JsonClass annotation: every key is skipped, `{}` is written. */
class FirmwareJsonAdapter : JsonAdapter<Firmware>() {
    override fun fromJson(reader: JsonReader): Firmware {
        reader.beginObject()
        // Each pass consumes one name and its whole value, nested ones included, leaving the
        // reader at the closing brace for endObject.
        while (reader.hasNext()) {
            reader.skipName()
            reader.skipValue()
        }
        reader.endObject()
        return Firmware()
    }

    override fun toJson(writer: JsonWriter, value: Firmware?) {
        // Null is refused instead of written as JSON null; a nullable field needs this adapter
        // wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Firmware)"
}
