package app.weather.db

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import converter.Converters
import entity.DeviceHourlyHistory
import java.util.concurrent.Callable

/**
 * The hourly history's DAO, Room's generated side: it stores a station's hours through
 * [EntityBinder] and reads them back by device and date range through [HourlyHistoryLoader].
 */
class HourlyHistoryDao(private val database: RoomDatabase) : ConverterSource {
    @Suppress("UNCHECKED_CAST")
    private val converters by lazy(ConverterProvider(database, 0) as () -> Converters)

    private val insertAdapter = object : EntityInsertionAdapter<DeviceHourlyHistory>(database) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `DeviceHourlyHistory` (`device_id`,`timestamp`,`temperature`," +
                "`precipitation_intensity`,`precipitation_accumulated`,`precipitation_probability`," +
                "`feels_like`,`wind_direction`,`humidity`,`wind_speed`,`wind_gust`,`uv_index`," +
                "`pressure`,`dew_point`,`solar_irradiance`,`created_at`,`updated_at`) " +
                "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement?, entity: DeviceHourlyHistory) =
            EntityBinder(0, this@HourlyHistoryDao).bind(statement!!, entity)
    }

    override fun converters() = converters

    /** Stores [history], replacing the hours already stored for the same station and time. */
    suspend fun insert(history: List<DeviceHourlyHistory>) = CoroutinesRoom.execute(database, true, Callable {
        database.beginTransaction()
        try {
            insertAdapter.insert(history)
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    })

    /** The stored hours of [deviceId] with timestamps from [startDate] to [endDate] (ISO dates, each at midnight). */
    @Suppress("UNCHECKED_CAST")
    suspend fun getHistory(deviceId: String, startDate: String, endDate: String): List<DeviceHourlyHistory> =
        CoroutinesRoom.execute(database, false, CancellationSignal(), Callable {
            HourlyHistoryLoader(deviceId, startDate, endDate, this, 0).invoke(database) as List<DeviceHourlyHistory>
        })
}
