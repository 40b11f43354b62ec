/*
 * Checks the wallet models with a plain Moshi, which has no Kotlin reflection factory.
 * WalletRewards must read and write its snake_case JSON unchanged, and it comes back all null from
 * an object with none of its keys. Wallet, WalletRewards and two enums must come back equal from a
 * Parcel through their own CREATOR.
 */
package com.britelio.data.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Moshi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import ui.wallet.DeviceSignalMode
import ui.wallet.WalletWarningType

@RunWith(RobolectricTestRunner::class)
class WalletModelsTest {
    private val moshi = Moshi.Builder().build()

    @After
    fun stop() = stopKoin()

    @Test
    fun walletRewardsReadAndWriteTheirSnakeCaseJson() {
        val json = """{"proof":["a","b"],"cumulative_amount":12.5,"cycle":3,"available":1.5,"total_claimed":11.0}"""
        val adapter = moshi.adapter(WalletRewards::class.java)
        val rewards = adapter.fromJson(json)!!
        assertEquals(WalletRewards(listOf("a", "b"), 12.5, 3, 1.5, 11.0), rewards)
        assertEquals(json, adapter.toJson(rewards))
        // An unknown key is skipped, and every property absent from the JSON is left null.
        assertEquals(WalletRewards(null, null, null, null, null), adapter.fromJson("""{"unknown":1}"""))
    }

    @Test
    fun modelsAndEnumsComeBackFromAParcel() {
        // A null second property must survive the parcel as null.
        assertEquals(Wallet("0xabc", null), roundTrip(Wallet("0xabc", null), Wallet.CREATOR))
        val rewards = WalletRewards(listOf("p"), null, 7, 2.0, null)
        assertEquals(rewards, roundTrip(rewards, WalletRewards.CREATOR))
        // The enums are Parcelable with their own CREATOR, so the constant written must be the one
        // read back.
        assertEquals(DeviceSignalMode.pulse, roundTrip(DeviceSignalMode.pulse, DeviceSignalMode.CREATOR))
        assertEquals(WalletWarningType.NO_WALLET, roundTrip(WalletWarningType.NO_WALLET, WalletWarningType.CREATOR))
    }

    private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        // Rewinds the parcel so the creator reads from the first byte written.
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }
}
