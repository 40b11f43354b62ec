/*
 * Writes one entity's fields into the positional parameters of a prepared SQLite insert statement,
 * and offers a checked entry point for creating a named Room database builder. The kind fixed at
 * construction picks the entity shape: 0 expects a DeviceHourlyHistory and fills 17 parameters,
 * and any other value expects a Device and fills 14. The same kind also decides what
 * converterAccess must be, so kind, entity and converterAccess have to agree or a cast throws.
 * Dates are written as epoch milliseconds and the hourly timestamp as its toString text, the forms
 * HourlyHistoryLoader reads back.
 */
package app.weather.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import entity.Device
import entity.DeviceHourlyHistory

/**
 * kind selects the branch in bind, and converterAccess is cast to HourlyHistoryDao when kind is 0
 * and to ConverterSource otherwise; both casts happen only while bind runs, so a wrong object is
 * reported at the first bind, not at construction.
 */
class EntityBinder(
    val kind: Int,
    val converterAccess: Any?
) {
    // Binds the entity's fields to the parameters of the insert statement
    fun bind(statement: SupportSQLiteStatement, entity: Any?) {
        // Any kind other than 0 falls into the Device branch, so an unknown kind raises no error
        // of its own; kind 5 behaves exactly like kind 1.
        when(kind) {
            0 -> {
                // The entity must be a non-null DeviceHourlyHistory; passing a Device or null here
                // throws at this cast before anything is bound.
                val e = entity as DeviceHourlyHistory

                // Parameter indices are 1-based and positional: index 1 lines up with the first
                // placeholder of the insert and every later index must follow the statement's
                // column order, so adding a field means renumbering every parameter after it.
                statement.bindString(1, e.deviceId)

                // This cast runs after parameter 1 is already bound, so a converterAccess that is
                // not an HourlyHistoryDao leaves the statement partly bound when it throws.
                val dao = converterAccess as HourlyHistoryDao
                dao.converters()
                val tmp = e.timestamp
                // The timestamp is stored as text via toString; HourlyHistoryLoader restores it
                // with ZonedDateTime.parse, so this text form has to stay parseable by that call.
                val tmpTimestamp = tmp.toString()
                statement.bindString(2, tmpTimestamp)

                val tmpTemperature = e.temperature
                if (tmpTemperature == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindDouble(3, tmpTemperature.toDouble())
                }

                val tmpPrecipitationIntensity = e.precipitationIntensity
                if (tmpPrecipitationIntensity == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindDouble(4, tmpPrecipitationIntensity.toDouble())
                }

                val tmpPrecipitationAccumulated = e.precipitationAccumulated
                if (tmpPrecipitationAccumulated == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindDouble(5, tmpPrecipitationAccumulated.toDouble())
                }

                val tmpPrecipitationProbability = e.precipitationProbability
                if (tmpPrecipitationProbability == null) {
                    statement.bindNull(6)
                } else {
                    // Integer-valued fields (probability, wind direction, humidity, UV index) go
                    // through bindLong, so a probability of 40 is stored as the integer 40, not
                    // 40.0.
                    statement.bindLong(6, tmpPrecipitationProbability.toLong())
                }

                val tmpFeelsLike = e.feelsLike
                if (tmpFeelsLike == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindDouble(7, tmpFeelsLike.toDouble())
                }

                val tmpWindDirection = e.windDirection
                if (tmpWindDirection == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindLong(8, tmpWindDirection.toLong())
                }

                val tmpHumidity = e.humidity
                if (tmpHumidity == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindLong(9, tmpHumidity.toLong())
                }

                val tmpWindSpeed = e.windSpeed
                if (tmpWindSpeed == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindDouble(10, tmpWindSpeed.toDouble())
                }

                val tmpWindGust = e.windGust
                if (tmpWindGust == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindDouble(11, tmpWindGust.toDouble())
                }

                val tmpUvIndex = e.uvIndex
                if (tmpUvIndex == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindLong(12, tmpUvIndex.toLong())
                }

                val tmpPressure = e.pressure
                if (tmpPressure == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindDouble(13, tmpPressure.toDouble())
                }

                val tmpDewPoint = e.dewPoint
                if (tmpDewPoint == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindDouble(14, tmpDewPoint.toDouble())
                }

                val tmpSolarIrradiance = e.solarIrradiance
                if (tmpSolarIrradiance == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindDouble(15, tmpSolarIrradiance.toDouble())
                }

                dao.converters()
                val tmpCreatedAt = e.createdAt
                // created_at is written as Date.time, the epoch milliseconds, so a Date whose time
                // is 1500 binds 1500 and a null Date binds NULL through the safe call;
                // HourlyHistoryLoader requires a value in this column on read and throws
                // IllegalStateException for NULL.
                val tmpCreatedAt_1 = tmpCreatedAt?.time
                if (tmpCreatedAt_1 == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindLong(16, tmpCreatedAt_1)
                }

                dao.converters()
                val tmpUpdatedAt = e.updatedAt
                val tmpUpdatedAt_1 = tmpUpdatedAt?.time
                // updated_at uses the same millisecond form and the same null handling as
                // created_at, at parameter 17.
                if (tmpUpdatedAt_1 == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindLong(17, tmpUpdatedAt_1)
                }
            }
            else -> {
                // id, latitude and longitude are bound without null checks, so they must be
                // present, while every later text field may bind NULL.
                val e = entity as Device
                statement.bindString(1, e.id)

                statement.bindDouble(2, e.latitude)
                statement.bindDouble(3, e.longitude)

                val tmpTemperature = e.temperature
                if (tmpTemperature == null) {
                    statement.bindNull(4)
                } else {
                    // Unlike the hourly branch, temperature and pressure here are text columns
                    // bound with bindString, so they keep whatever string form the Device holds.
                    statement.bindString(4, tmpTemperature)
                }

                val tmpPressure = e.pressure
                if (tmpPressure == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, tmpPressure)
                }

                val tmpDeviceName = e.deviceName
                if (tmpDeviceName == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, tmpDeviceName)
                }

                val tmpDeviceModel = e.deviceModel
                if (tmpDeviceModel == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindString(7, tmpDeviceModel)
                }

                val tmpLocationName = e.locationName
                if (tmpLocationName == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, tmpLocationName)
                }

                val tmpLocationRegion = e.locationRegion
                if (tmpLocationRegion == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindString(9, tmpLocationRegion)
                }

                val tmpLocationCountry = e.locationCountry
                if (tmpLocationCountry == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindString(10, tmpLocationCountry)
                }

                val tmpLocationTimeZone = e.locationTimeZone
                if (tmpLocationTimeZone == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindString(11, tmpLocationTimeZone)
                }

                val tmpLocationSubregion = e.locationSubregion
                if (tmpLocationSubregion == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindString(12, tmpLocationSubregion)
                }

                // converterAccess must be a ConverterSource in this branch; the cast happens only
                // after the first 12 parameters are bound, so a wrong type fails mid-bind.
                val _tmpConverterSource = converterAccess as ConverterSource
                _tmpConverterSource.converters()
                val tmpCreatedAt = e.createdAt
                val tmpCreatedAt_1 = tmpCreatedAt?.time
                if (tmpCreatedAt_1 == null) {
                    statement.bindNull(13)
                } else {
                    // Timestamps use the same epoch-millisecond form as the hourly branch, here at
                    // parameters 13 and 14, with null binding NULL.
                    statement.bindLong(13, tmpCreatedAt_1)
                }

                _tmpConverterSource.converters()
                val tmpUpdatedAt = e.updatedAt
                val tmpUpdatedAt_1 = tmpUpdatedAt?.time
                if (tmpUpdatedAt_1 == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindLong(14, tmpUpdatedAt_1)
                }
            }
        }
    }

    companion object {

        /**
         * Validates the file name before delegating to Room.databaseBuilder and returns the
         * builder unbuilt, so the caller still has to configure it and call build(); JvmStatic
         * also exposes this as a static method for Java callers.
         */
        @JvmStatic
        fun <T : RoomDatabase> buildDatabase(context: Context, klass: Class<T>, name: String): RoomDatabase.Builder<T> {
            // isBlank rejects empty and whitespace-only names such as two spaces, so an unnamed or
            // in-memory database cannot be requested through this path.
            if (name.isBlank()) {
                throw IllegalArgumentException(
                    "Cannot build a database with null or empty name." +
                            " If you are trying to create an in memory database, use Room" +
                            ".inMemoryDatabaseBuilder"
                )
            }
            // SQLite treats the exact name :memory: as an in-memory database rather than a file,
            // so it is refused here; only the exact string matches, and a name with surrounding
            // spaces passes this check.
            if (name == ":memory:") {
                throw IllegalArgumentException(
                    "Cannot build a database with the special name ':memory:'." +
                            " If you are trying to create an in memory database, use Room" +
                            ".inMemoryDatabaseBuilder"
                )
            }
            // The checked name is handed to Room unchanged, and klass is the RoomDatabase subclass
            // the builder will create.
            return Room.databaseBuilder(context, klass, name)
        }
    }
}
