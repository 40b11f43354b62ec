package com.britelio.ui.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/** Moshi adapter of [BoostDetailInfo], found through its JsonClass annotation: every key is skipped, `{}` is written. */
class BoostDetailInfoJsonAdapter : JsonAdapter<BoostDetailInfo>() {
    override fun fromJson(reader: JsonReader): BoostDetailInfo {
        reader.beginObject()
        while (reader.hasNext()) {
            reader.skipName()
            reader.skipValue()
        }
        reader.endObject()
        return BoostDetailInfo()
    }

    override fun toJson(writer: JsonWriter, value: BoostDetailInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BoostDetailInfo)"
}
