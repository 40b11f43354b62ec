package com.britelio.data.models

import G9.E_2
import G9.l_2
import G9.r_2
import G9.u_2

class WalletJsonAdapter(moshi: E_2) : l_2<Wallet>() {

    /**
     * Branch numbers in the read loop are the positions of these names, so the order matters.
     */
    private val options = X2.e_2.v("address", "updatedAt")

    private val stringAdapter = moshi.a<String?>(String::class.java, emptySet(), "address")
    /**
     * javaObjectType requests boxed Long, which can hold a JSON null, unlike the primitive type.
     */
    private val longAdapter = moshi.a<Long?>(Long::class.javaObjectType, emptySet(), "updatedAt")

    override fun a(reader: r_2): Wallet {
        var address: String? = null
        var updatedAt: Long? = null

        reader.h()
        while (reader.G()) {
            when (reader.n0(options)) {
                // Both properties are nullable, so a missing key simply leaves null.
                0 -> address = stringAdapter.a(reader)
                1 -> updatedAt = longAdapter.a(reader)
                -1 -> {
                    reader.o0()
                    reader.p0()
                }
            }
        }
        reader.v()

        return Wallet(
            address = address,
            updatedAt = updatedAt
        )
    }

    override fun d(writer: u_2, value: Wallet?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.h()
        writer.y("address")
        stringAdapter.d(writer, value.address)
        writer.y("updatedAt")
        longAdapter.d(writer, value.updatedAt)
        writer.i()
    }

    override fun toString() = buildString(28) { append("GeneratedJsonAdapter(Wallet)") }
}
