/*
 * Loads the hourly weather history of one device over a date range and turns each result row into
 * a DeviceHourlyHistory. With kind 0, invoke binds the device id and the two range bounds into a
 * pooled RoomSQLiteQuery, runs it on the RoomDatabase passed as the argument, resolves every
 * column index once, then reads rows in cursor order into a list. The timestamp is parsed back
 * from text and created_at and updated_at from epoch milliseconds, matching how EntityBinder
 * writes them. Any other kind returns null without touching the database.
 */
package app.weather.db

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import entity.BaseEntity
import entity.DeviceHourlyHistory
import java.io.Serializable
import java.time.ZonedDateTime
import java.util.Date

/**
 * All constructor values are held untyped and cast only inside invoke, so for kind 0 deviceId,
 * startDate and endDate must be non-null Strings and converterAccess an HourlyHistoryDao, or
 * invoke throws a cast exception.
 */
class HourlyHistoryLoader(
    val deviceId: Serializable?,
    val startDate: Any?,
    val endDate: Any?,
    val converterAccess: Any?,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(connection: Any?): Any? {
        when (kind) {
            0 -> {
                val dao = converterAccess as HourlyHistoryDao
                // acquire takes a pooled query sized for 3 arguments, which must equal the number
                // of ? placeholders, and the query must be returned with release; date() turns
                // each bound value into SQLite's date text and BETWEEN then compares that text
                // with the stored timestamp string, so the range test is a text comparison.
                val query = RoomSQLiteQuery.acquire("SELECT * FROM DeviceHourlyHistory WHERE device_id = (?) AND timestamp BETWEEN date((?)) AND date((?)) ORDER BY date(timestamp)", 3)
                var statement: Cursor? = null
                val results = ArrayList<BaseEntity>()
                try {
                    // These casts sit inside try, so a wrong argument type still reaches finally
                    // and the pooled query is released.
                    query.bindString(1, deviceId as String)
                    query.bindString(2, startDate as String)
                    query.bindString(3, endDate as String)
                    // The argument must be the RoomDatabase itself; the cursor is kept in
                    // statement so finally can close it.
                    statement = (connection as RoomDatabase).query(query)

                    // Column indices are looked up once by name before the loop;
                    // getColumnIndexOrThrow throws IllegalArgumentException if a column is absent,
                    // which aborts the load before any row is read.
                    val columnIndexOf_deviceId = statement.getColumnIndexOrThrow("device_id")
                    val columnIndexOf_timestamp = statement.getColumnIndexOrThrow("timestamp")
                    val columnIndexOf_temperature = statement.getColumnIndexOrThrow("temperature")
                    val columnIndexOf_precipitationIntensity = statement.getColumnIndexOrThrow("precipitation_intensity")
                    val columnIndexOf_precipitationAccumulated = statement.getColumnIndexOrThrow("precipitation_accumulated")
                    val columnIndexOf_precipitationProbability = statement.getColumnIndexOrThrow("precipitation_probability")
                    val columnIndexOf_feelsLike = statement.getColumnIndexOrThrow("feels_like")
                    val columnIndexOf_windDirection = statement.getColumnIndexOrThrow("wind_direction")
                    val columnIndexOf_humidity = statement.getColumnIndexOrThrow("humidity")
                    val columnIndexOf_windSpeed = statement.getColumnIndexOrThrow("wind_speed")
                    val columnIndexOf_windGust = statement.getColumnIndexOrThrow("wind_gust")
                    val columnIndexOf_uvIndex = statement.getColumnIndexOrThrow("uv_index")
                    val columnIndexOf_pressure = statement.getColumnIndexOrThrow("pressure")
                    val columnIndexOf_dewPoint = statement.getColumnIndexOrThrow("dew_point")
                    val columnIndexOf_solarIrradiance = statement.getColumnIndexOrThrow("solar_irradiance")
                    val columnIndexOf_createdAt = statement.getColumnIndexOrThrow("created_at")
                    val columnIndexOf_updatedAt = statement.getColumnIndexOrThrow("updated_at")

                    while (statement.moveToNext()) {
                        val tmpDeviceId = statement.getString(columnIndexOf_deviceId)
                        val tmpTimestamp_1 = statement.getString(columnIndexOf_timestamp)
                        dao.converters()
                        // ZonedDateTime.parse expects ISO zoned text such as the toString output
                        // EntityBinder stores; any other text throws DateTimeParseException and
                        // ends the whole load.
                        val tmpTimestamp = ZonedDateTime.parse(tmpTimestamp_1)
                        // Each nullable column is checked with isNull first so SQL NULL comes back
                        // as null; doubles are then narrowed to Float and longs to Int, so a
                        // stored integer of 3000000000 would wrap to -1294967296.
                        val tmpTemperature = if (statement.isNull(columnIndexOf_temperature)) null else statement.getDouble(columnIndexOf_temperature).toFloat()
                        val tmpPrecipitationIntensity = if (statement.isNull(columnIndexOf_precipitationIntensity)) null else statement.getDouble(columnIndexOf_precipitationIntensity).toFloat()
                        val tmpPrecipitationAccumulated = if (statement.isNull(columnIndexOf_precipitationAccumulated)) null else statement.getDouble(columnIndexOf_precipitationAccumulated).toFloat()
                        val tmpPrecipitationProbability = if (statement.isNull(columnIndexOf_precipitationProbability)) null else statement.getLong(columnIndexOf_precipitationProbability).toInt()
                        val tmpFeelsLike = if (statement.isNull(columnIndexOf_feelsLike)) null else statement.getDouble(columnIndexOf_feelsLike).toFloat()
                        val tmpWindDirection = if (statement.isNull(columnIndexOf_windDirection)) null else statement.getLong(columnIndexOf_windDirection).toInt()
                        val tmpHumidity = if (statement.isNull(columnIndexOf_humidity)) null else statement.getLong(columnIndexOf_humidity).toInt()
                        val tmpWindSpeed = if (statement.isNull(columnIndexOf_windSpeed)) null else statement.getDouble(columnIndexOf_windSpeed).toFloat()
                        val tmpWindGust = if (statement.isNull(columnIndexOf_windGust)) null else statement.getDouble(columnIndexOf_windGust).toFloat()
                        val tmpUvIndex = if (statement.isNull(columnIndexOf_uvIndex)) null else statement.getLong(columnIndexOf_uvIndex).toInt()
                        val tmpPressure = if (statement.isNull(columnIndexOf_pressure)) null else statement.getDouble(columnIndexOf_pressure).toFloat()
                        val tmpDewPoint = if (statement.isNull(columnIndexOf_dewPoint)) null else statement.getDouble(columnIndexOf_dewPoint).toFloat()
                        val tmpSolarIrradiance = if (statement.isNull(columnIndexOf_solarIrradiance)) null else statement.getDouble(columnIndexOf_solarIrradiance).toFloat()

                        // createdAt and updatedAt are not constructor arguments; they are assigned
                        // on the built entity just below.
                        val entity = DeviceHourlyHistory(tmpDeviceId, tmpTimestamp, tmpTemperature, tmpPrecipitationIntensity, tmpPrecipitationAccumulated, tmpPrecipitationProbability, tmpFeelsLike, tmpWindDirection, tmpHumidity, tmpWindSpeed, tmpWindGust, tmpUvIndex, tmpPressure, tmpDewPoint, tmpSolarIrradiance)

                        val tmpBoxedInt = if (statement.isNull(columnIndexOf_createdAt)) null else statement.getLong(columnIndexOf_createdAt)
                        dao.converters()
                        // A NULL created_at or updated_at throws IllegalStateException and ends
                        // the load with no partial list returned; a stored value of 1500 becomes a
                        // Date 1500 ms after the epoch.
                        val tmpCreatedAt = if (tmpBoxedInt != null) Date(tmpBoxedInt!!.toLong()) else throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
                        entity.createdAt = tmpCreatedAt

                        val tmpBoxedInt_1 = if (statement.isNull(columnIndexOf_updatedAt)) null else statement.getLong(columnIndexOf_updatedAt)
                        dao.converters()
                        val tmpUpdatedAt = if (tmpBoxedInt_1 != null) Date(tmpBoxedInt_1!!.toLong()) else throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
                        entity.updatedAt = tmpUpdatedAt

                        results.add(entity)
                    }
                } finally {
                    // The cursor is closed and the query released on success and failure alike;
                    // the safe call covers a failure before any cursor exists, such as a cast or
                    // query error.
                    statement?.close()
                    query.release()
                }
                // On this branch a query with no matching rows yields an empty list, not null.
                return results
            }
            // Kind 1 copied a Navigation back-stack lambda (HourlyHistoryLoader_lib.kt).
            else -> return null
        }
    }
}
