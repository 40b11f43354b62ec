/*
 * Reads and writes BoostDetailInfo by hand, taking strings straight from the reader instead of a
 * delegate adapter; any key not seen stays null and unknown keys are skipped.
 */
package com.britelio.ui.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/** Moshi adapter of [BoostDetailInfo], found through its JsonClass annotation: label and value, either absent or null. */
class BoostDetailInfoJsonAdapter : JsonAdapter<BoostDetailInfo>() {
    /**
     * Index 0 is label and 1 is value, matching the branches in fromJson.
     */
    private val options = JsonReader.Options.of("label", "value")

    override fun fromJson(reader: JsonReader): BoostDetailInfo {
        var label: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON number is read as its text; a boolean, object or array throws.
                0 -> label = reader.readString()
                1 -> value = reader.readString()
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BoostDetailInfo(label, value)
    }

    /**
     * Peeks first, so a JSON null becomes a Kotlin null instead of failing in nextString.
     */
    private fun JsonReader.readString(): String? = if (peek() == JsonReader.Token.NULL) nextNull() else nextString()

    override fun toJson(writer: JsonWriter, value: BoostDetailInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // A null label or value is written as JSON null, or its key is dropped when the writer
        // does not serialize nulls.
        writer.name("label").value(value.label)
        writer.name("value").value(value.value)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BoostDetailInfo)"
}
