package data

import android.os.Parcel
import android.os.Parcelable
import com.britelio.data.models.Wallet
import com.britelio.data.models.WalletRewards

/**
 * Parcelable creators of the API models, chosen by [kind]: 8 [Wallet], 9 [WalletRewards].
 * Each reads the fields back in the order the model's writeToParcel wrote them, a nullable
 * number after its 0/1 presence flag.
 */
class CreatorFactory(val kind: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        8 -> Wallet(parcel.readString(), if (parcel.readInt() == 0) null else parcel.readLong())
        9 -> WalletRewards(
            parcel.createStringArrayList(),
            parcel.readNullableDouble(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readNullableDouble(),
            parcel.readNullableDouble()
        )
        else -> throw IllegalArgumentException("No Parcelable creator of kind $kind")
    }

    override fun newArray(size: Int): Array<Any?> = arrayOfNulls(size)

    private fun Parcel.readNullableDouble(): Double? = if (readInt() == 0) null else readDouble()
}
