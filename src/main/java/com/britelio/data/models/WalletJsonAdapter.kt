/*
 * Reads and writes Wallet as a JSON object with "address" and "updatedAt". Both properties are
 * optional. fromJson leaves a property null when its key is absent or null, accepts keys in any
 * order and skips unknown keys. toJson always emits both names.
 */
package com.britelio.data.models

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class WalletJsonAdapter(moshi: Moshi) : JsonAdapter<Wallet>() {

    private val options = JsonReader.Options.of("address", "updatedAt")

    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "address")
    /**
     * The boxed Long type lets the adapter produce and accept null instead of requiring a number.
     */
    private val longAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "updatedAt")

    override fun fromJson(reader: JsonReader): Wallet {
        var address: String? = null
        var updatedAt: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> address = stringAdapter.fromJson(reader)
                1 -> updatedAt = longAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // No required-field checks are made, so an empty JSON object yields a Wallet whose fields
        // are both null.
        return Wallet(
            address = address,
            updatedAt = updatedAt
        )
    }

    override fun toJson(writer: JsonWriter, value: Wallet?) {
        // Nullable values are rejected here; callers must use nullSafe() to write a null Wallet.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("address")
        stringAdapter.toJson(writer, value.address)
        writer.name("updatedAt")
        longAdapter.toJson(writer, value.updatedAt)
        writer.endObject()
    }

    override fun toString() = buildString(28) { append("GeneratedJsonAdapter(Wallet)") }
}
