package data

import android.os.Parcel
import android.os.Parcelable
import com.britelio.data.models.DailyData
import com.britelio.data.models.HourlyWeather
import com.britelio.data.models.Wallet
import com.britelio.data.models.WalletRewards
import com.britelio.data.models.WeatherData
import java.time.LocalDate

/**
 * Parcelable creators of the API models, chosen by [kind]: 8 [Wallet], 9 [WalletRewards],
 * 10 [WeatherData]. Each reads the fields back in the order the model's writeToParcel wrote them,
 * a nullable value after its 0/1 presence flag (a list: its size, then each item).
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
        10 -> WeatherData(
            parcel.readSerializable() as LocalDate,
            parcel.readString(),
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { HourlyWeather.CREATOR.createFromParcel(parcel) },
            if (parcel.readInt() == 0) null else DailyData.CREATOR.createFromParcel(parcel)
        )
        else -> throw IllegalArgumentException("No Parcelable creator of kind $kind")
    }

    override fun newArray(size: Int): Array<Any?> = arrayOfNulls(size)

    private fun Parcel.readNullableDouble(): Double? = if (readInt() == 0) null else readDouble()
}
