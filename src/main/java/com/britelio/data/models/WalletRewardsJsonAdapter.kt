package com.britelio.data.models

import G9.E_2
import G9.K_2
import G9.l_2
import G9.r_2
import G9.u_2

class WalletRewardsJsonAdapter(moshi: E_2) : l_2<WalletRewards>() {

    /**
     * Snake-case names match the JSON keys; their positions are the branch numbers 0 to 4 below.
     */
    private val options =
        X2.e_2.v("proof", "cumulative_amount", "cycle", "available", "total_claimed")

    private val listOfStringAdapter =
        moshi.a<List<String>?>(
            K_2.f(List::class.java, String::class.java),
            emptySet(),
            "proof"
        )
    /**
     * One boxed Double adapter is shared by cumulative_amount, available and total_claimed.
     */
    private val doubleAdapter = moshi.a<Double?>(Double::class.javaObjectType, emptySet(), "cumulativeAmount")
    private val intAdapter = moshi.a<Int?>(Int::class.javaObjectType, emptySet(), "cycle")

    override fun a(reader: r_2): WalletRewards {
        var proof: List<String>? = null
        var cumulativeAmount: Double? = null
        var cycle: Int? = null
        var available: Double? = null
        var totalClaimed: Double? = null

        reader.h()
        while (reader.G()) {
            when (reader.n0(options)) {
                // No property is required: any key missing from the JSON leaves its property null.
                0 -> proof = listOfStringAdapter.a(reader)
                1 -> cumulativeAmount = doubleAdapter.a(reader)
                2 -> cycle = intAdapter.a(reader)
                3 -> available = doubleAdapter.a(reader)
                4 -> totalClaimed = doubleAdapter.a(reader)
                -1 -> {
                    reader.o0()
                    reader.p0()
                }
            }
        }
        reader.v()

        return WalletRewards(
            proof = proof,
            cumulativeAmount = cumulativeAmount,
            cycle = cycle,
            available = available,
            totalClaimed = totalClaimed
        )
    }

    /**
     * A null value throws; nullable WalletRewards must be written through the nullSafe wrapper.
     */
    override fun d(writer: u_2, value: WalletRewards?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.h()
        // These keys must stay identical to the names in options, or written JSON would not read
        // back.
        writer.y("proof")
        listOfStringAdapter.d(writer, value.proof)
        writer.y("cumulative_amount")
        doubleAdapter.d(writer, value.cumulativeAmount)
        writer.y("cycle")
        intAdapter.d(writer, value.cycle)
        writer.y("available")
        doubleAdapter.d(writer, value.available)
        writer.y("total_claimed")
        doubleAdapter.d(writer, value.totalClaimed)
        writer.i()
    }

    override fun toString() = buildString(35) { append("GeneratedJsonAdapter(WalletRewards)") }
}
