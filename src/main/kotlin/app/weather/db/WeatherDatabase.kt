package app.weather.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import converter.Converters
import entity.Device
import entity.DeviceHourlyHistory

/** The app's database: stations and their hourly history; Room builds [WeatherDatabase_Impl]. */
@Database(entities = [Device::class, DeviceHourlyHistory::class], version = 1)
@TypeConverters(Converters::class)
abstract class WeatherDatabase : RoomDatabase() {
    abstract fun hourlyHistoryDao(): HourlyHistoryDao

    companion object {
        const val NAME = "weather-database"
    }
}
