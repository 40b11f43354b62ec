/*
 * Implements the weather database for Room. It builds the open helper whose callback creates,
 * drops and opens the Device and DeviceHourlyHistory tables, tracks changes to those two tables,
 * and hands out the hourly history DAO. At creation the identity hash is stored in
 * room_master_table, and the same hash is passed to RoomOpenHelper, which compares the two when
 * the database opens.
 */
package app.weather.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import converter.Converters

/** Room's generated side of [WeatherDatabase]: its tables, their schema and its DAO. */
class WeatherDatabase_Impl : WeatherDatabase() {
    /**
     * Lazy, so every call of hourlyHistoryDao returns the same DAO.
     */
    private val hourlyHistoryDao by lazy { HourlyHistoryDao(this) }

    override fun hourlyHistoryDao() = hourlyHistoryDao

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Delegate version 1 matches the @Database version of WeatherDatabase.
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `Device` (`id` TEXT NOT NULL, `latitude` REAL NOT NULL, " +
                        "`longitude` REAL NOT NULL, `temperature` TEXT, `pressure` TEXT, `device_name` TEXT, " +
                        "`device_model` TEXT, `location_name` TEXT, `location_region` TEXT, `location_country` TEXT, " +
                        "`location_time_zone` TEXT, `location_subregion` TEXT, `created_at` INTEGER NOT NULL, " +
                        "`updated_at` INTEGER NOT NULL, PRIMARY KEY(`id`))"
                )
                // The key (device_id, timestamp) lets the DAO's INSERT OR REPLACE overwrite a
                // station's hour instead of adding a second row.
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `DeviceHourlyHistory` (`device_id` TEXT NOT NULL, " +
                        "`timestamp` TEXT NOT NULL, `temperature` REAL, `precipitation_intensity` REAL, " +
                        "`precipitation_accumulated` REAL, `precipitation_probability` INTEGER, `feels_like` REAL, " +
                        "`wind_direction` INTEGER, `humidity` INTEGER, `wind_speed` REAL, `wind_gust` REAL, " +
                        "`uv_index` INTEGER, `pressure` REAL, `dew_point` REAL, `solar_irradiance` REAL, " +
                        "`created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`device_id`, `timestamp`))"
                )
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Row 42 holds the identity hash that RoomOpenHelper reads back on later opens.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `Device`")
                db.execSQL("DROP TABLE IF EXISTS `DeviceHourlyHistory`")
            }

            override fun onCreate(db: SupportSQLiteDatabase) = Unit

            override fun onOpen(db: SupportSQLiteDatabase) {
                // Stores the open connection and starts change tracking on it. Queries that
                // observe Device or DeviceHourlyHistory rely on this tracking to rerun.
                mDatabase = db
                internalInitInvalidationTracker(db)
            }

            override fun onValidateSchema(db: SupportSQLiteDatabase) = RoomOpenHelper.ValidationResult(true, null)
        }, IDENTITY_HASH)
        return config.sqliteOpenHelperFactory.create(
            SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build()
        )
    }

    /**
     * Names the tables whose writes notify observers. A new table has to be added here as well as
     * in the creates and drops above.
     */
    override fun createInvalidationTracker() = InvalidationTracker(this, "Device", "DeviceHourlyHistory")

    override fun clearAllTables() {
        // Deletes rows, not tables, inside one transaction so that both tables empty together.
        runInTransaction {
            openHelper.writableDatabase.execSQL("DELETE FROM `Device`")
            openHelper.writableDatabase.execSQL("DELETE FROM `DeviceHourlyHistory`")
        }
    }

    /**
     * Declares that HourlyHistoryDao needs the Converters type converter.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> =
        mapOf(HourlyHistoryDao::class.java to listOf(Converters::class.java))

    private companion object {
        /** The schema's identity, checked by Room when the database opens. */
        const val IDENTITY_HASH = "weather-database-1"
    }
}
