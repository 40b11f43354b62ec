/*
 * Reads and writes WalletRewards as a JSON object whose keys are proof, cumulative_amount, cycle,
 * available and total_claimed. Every property is nullable, so fromJson never fails on a missing
 * key. It simply leaves that property null and skips unknown keys. toJson writes all five names in
 * a fixed order, using the snake_case forms so that output parses back through the same options.
 */
package com.britelio.data.models

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class WalletRewardsJsonAdapter(moshi: Moshi) : JsonAdapter<WalletRewards>() {

    /**
     * The index of each name here is the branch number in fromJson; reordering this list without
     * changing the branches would put values into the wrong properties.
     */
    private val options =
        JsonReader.Options.of("proof", "cumulative_amount", "cycle", "available", "total_claimed")

    /**
     * A parameterized List<String> type is needed so Moshi builds a list adapter with string
     * elements.
     */
    private val listOfStringAdapter =
        moshi.adapter<List<String>?>(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "proof"
        )
    /**
     * This one Double adapter serves cumulative_amount, available and total_claimed; the name
     * passed only labels the adapter.
     */
    private val doubleAdapter = moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "cumulativeAmount")
    private val intAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "cycle")

    override fun fromJson(reader: JsonReader): WalletRewards {
        var proof: List<String>? = null
        var cumulativeAmount: Double? = null
        var cycle: Int? = null
        var available: Double? = null
        var totalClaimed: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null or an absent proof key both leave proof null; an empty array yields
                // an empty list.
                0 -> proof = listOfStringAdapter.fromJson(reader)
                1 -> cumulativeAmount = doubleAdapter.fromJson(reader)
                2 -> cycle = intAdapter.fromJson(reader)
                3 -> available = doubleAdapter.fromJson(reader)
                4 -> totalClaimed = doubleAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Properties whose keys never appeared stay null here, so partial server responses still
        // build an object.
        return WalletRewards(
            proof = proof,
            cumulativeAmount = cumulativeAmount,
            cycle = cycle,
            available = available,
            totalClaimed = totalClaimed
        )
    }

    /**
     * A null value throws instead of writing JSON null; wrap the adapter with nullSafe() for
     * nullable use.
     */
    override fun toJson(writer: JsonWriter, value: WalletRewards?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("proof")
        listOfStringAdapter.toJson(writer, value.proof)
        writer.name("cumulative_amount")
        doubleAdapter.toJson(writer, value.cumulativeAmount)
        writer.name("cycle")
        intAdapter.toJson(writer, value.cycle)
        writer.name("available")
        doubleAdapter.toJson(writer, value.available)
        writer.name("total_claimed")
        doubleAdapter.toJson(writer, value.totalClaimed)
        writer.endObject()
    }

    override fun toString() = buildString(35) { append("GeneratedJsonAdapter(WalletRewards)") }
}
