package app.weather.db

import android.content.Context
import e2.b_2
import entity.Device
import entity.DeviceHourlyHistory
import o2.u_2
import o2.y_2
import y2.c_2

/**
 * kind 0 binds a DeviceHourlyHistory and any other value binds a Device. A mismatched entity
 * throws ClassCastException.
 */
class EntityBinder(
    val kind: Int,
    val converterAccess: Any?
) {
    // Binds the entity's fields to the parameters of the insert statement
    fun bind(statement: c_2, entity: Any?) {
        when(kind) {
            0 -> {
                val e = entity as DeviceHourlyHistory

                // Parameter indices must follow the column order of the insert statement this
                // binder is used with. The hourly history uses 17 and the device uses 14.
                statement.O(1, e.deviceId)

                val dao = converterAccess as HourlyHistoryDao
                dao.converters()
                val tmp = e.timestamp
                // The timestamp is stored as ZonedDateTime.toString() text because
                // HourlyHistoryLoader reads it back with ZonedDateTime.parse. Changing the format
                // here breaks loading existing rows.
                val tmpTimestamp = tmp.toString()
                statement.O(2, tmpTimestamp)

                val tmpTemperature = e.temperature
                // A null field is bound as an explicit NULL so the column does not hold a value
                // left from an earlier binding.
                if (tmpTemperature == null) {
                    statement.c(3)
                } else {
                    statement.a(tmpTemperature, 3)
                }

                val tmpPrecipitationIntensity = e.precipitationIntensity
                if (tmpPrecipitationIntensity == null) {
                    statement.c(4)
                } else {
                    statement.a(tmpPrecipitationIntensity, 4)
                }

                val tmpPrecipitationAccumulated = e.precipitationAccumulated
                if (tmpPrecipitationAccumulated == null) {
                    statement.c(5)
                } else {
                    statement.a(tmpPrecipitationAccumulated, 5)
                }

                val tmpPrecipitationProbability = e.precipitationProbability
                if (tmpPrecipitationProbability == null) {
                    statement.c(6)
                } else {
                    // The Int fields are widened with toLong; no value is lost in the widening.
                    statement.g(6, tmpPrecipitationProbability.toLong())
                }

                val tmpFeelsLike = e.feelsLike
                if (tmpFeelsLike == null) {
                    statement.c(7)
                } else {
                    statement.a(tmpFeelsLike, 7)
                }

                val tmpWindDirection = e.windDirection
                if (tmpWindDirection == null) {
                    statement.c(8)
                } else {
                    statement.g(8, tmpWindDirection.toLong())
                }

                val tmpHumidity = e.humidity
                if (tmpHumidity == null) {
                    statement.c(9)
                } else {
                    statement.g(9, tmpHumidity.toLong())
                }

                val tmpWindSpeed = e.windSpeed
                if (tmpWindSpeed == null) {
                    statement.c(10)
                } else {
                    statement.a(tmpWindSpeed, 10)
                }

                val tmpWindGust = e.windGust
                if (tmpWindGust == null) {
                    statement.c(11)
                } else {
                    statement.a(tmpWindGust, 11)
                }

                val tmpUvIndex = e.uvIndex
                if (tmpUvIndex == null) {
                    statement.c(12)
                } else {
                    statement.g(12, tmpUvIndex.toLong())
                }

                val tmpPressure = e.pressure
                if (tmpPressure == null) {
                    statement.c(13)
                } else {
                    statement.a(tmpPressure, 13)
                }

                val tmpDewPoint = e.dewPoint
                if (tmpDewPoint == null) {
                    statement.c(14)
                } else {
                    statement.a(tmpDewPoint, 14)
                }

                val tmpSolarIrradiance = e.solarIrradiance
                if (tmpSolarIrradiance == null) {
                    statement.c(15)
                } else {
                    statement.a(tmpSolarIrradiance, 15)
                }

                dao.converters()
                val tmpCreatedAt = e.createdAt
                // The Date is stored as epoch milliseconds. For example, Date(1500) binds 1500,
                // which the loader turns back into Date(1500).
                val tmpCreatedAt_1 = tmpCreatedAt?.time
                if (tmpCreatedAt_1 == null) {
                    statement.c(16)
                } else {
                    statement.g(16, tmpCreatedAt_1)
                }

                dao.converters()
                val tmpUpdatedAt = e.updatedAt
                val tmpUpdatedAt_1 = tmpUpdatedAt?.time
                if (tmpUpdatedAt_1 == null) {
                    statement.c(17)
                } else {
                    statement.g(17, tmpUpdatedAt_1)
                }
            }
            else -> {
                val e = entity as Device
                // The id, latitude and longitude are non-null and are bound without a null check.
                statement.O(1, e.id)

                statement.a(e.latitude, 2)
                statement.a(e.longitude, 3)

                val tmpTemperature = e.temperature
                if (tmpTemperature == null) {
                    statement.c(4)
                } else {
                    // Unlike the hourly history, temperature and pressure here go through the same
                    // call as the text fields.
                    statement.O(4, tmpTemperature)
                }

                val tmpPressure = e.pressure
                if (tmpPressure == null) {
                    statement.c(5)
                } else {
                    statement.O(5, tmpPressure)
                }

                val tmpDeviceName = e.deviceName
                if (tmpDeviceName == null) {
                    statement.c(6)
                } else {
                    statement.O(6, tmpDeviceName)
                }

                val tmpDeviceModel = e.deviceModel
                if (tmpDeviceModel == null) {
                    statement.c(7)
                } else {
                    statement.O(7, tmpDeviceModel)
                }

                val tmpLocationName = e.locationName
                if (tmpLocationName == null) {
                    statement.c(8)
                } else {
                    statement.O(8, tmpLocationName)
                }

                val tmpLocationRegion = e.locationRegion
                if (tmpLocationRegion == null) {
                    statement.c(9)
                } else {
                    statement.O(9, tmpLocationRegion)
                }

                val tmpLocationCountry = e.locationCountry
                if (tmpLocationCountry == null) {
                    statement.c(10)
                } else {
                    statement.O(10, tmpLocationCountry)
                }

                val tmpLocationTimeZone = e.locationTimeZone
                if (tmpLocationTimeZone == null) {
                    statement.c(11)
                } else {
                    statement.O(11, tmpLocationTimeZone)
                }

                val tmpLocationSubregion = e.locationSubregion
                if (tmpLocationSubregion == null) {
                    statement.c(12)
                } else {
                    statement.O(12, tmpLocationSubregion)
                }

                // Only this branch needs a ConverterSource. The cast happens here, after the other
                // fields are already bound.
                val _tmpConverterSource = converterAccess as ConverterSource
                _tmpConverterSource.converters()
                val tmpCreatedAt = e.createdAt
                val tmpCreatedAt_1 = tmpCreatedAt?.time
                if (tmpCreatedAt_1 == null) {
                    statement.c(13)
                } else {
                    statement.g(13, tmpCreatedAt_1)
                }

                _tmpConverterSource.converters()
                val tmpUpdatedAt = e.updatedAt
                val tmpUpdatedAt_1 = tmpUpdatedAt?.time
                if (tmpUpdatedAt_1 == null) {
                    statement.c(14)
                } else {
                    statement.g(14, tmpUpdatedAt_1)
                }
            }
        }
    }

    companion object {

        @JvmStatic
        fun buildDatabase(context: Context, klass: Class<*>, name: String): y_2 {
            // isBlank rejects both "" and whitespace-only names such as "  ".
            if (name.isBlank()) {
                throw IllegalArgumentException(
                    "Cannot build a database with null or empty name." +
                            " If you are trying to create an in memory database, use Room" +
                            ".inMemoryDatabaseBuilder"
                )
            }
            // ":memory:" is SQLite's reserved name for an in-memory database, so it cannot be used
            // as a file name.
            if (name == ":memory:") {
                throw IllegalArgumentException(
                    "Cannot build a database with the special name ':memory:'." +
                            " If you are trying to create an in memory database, use Room" +
                            ".inMemoryDatabaseBuilder"
                )
            }
            return y_2(context, klass, name)
        }

        @JvmStatic
        suspend fun performTransaction(database: u_2, name: String) {
            database.d(name, b_2(6))
        }
    }
}
