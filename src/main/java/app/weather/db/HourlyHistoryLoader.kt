package app.weather.db

import O4.n5_2
import android.os.Bundle
import b2.h_2
import entity.BaseEntity
import entity.DeviceHourlyHistory
import xb.u_2
import kotlin.jvm.internal.q_2
import y2.a_2
import java.io.Serializable
import java.time.ZonedDateTime
import java.util.Date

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
                // Columns are looked up by name below, so the column order of SELECT * does not
                // matter. The three placeholders take device id, range start and range end, in
                // that order.
                val statement = (connection as a_2).m0("SELECT * FROM DeviceHourlyHistory WHERE device_id = (?) AND timestamp BETWEEN date((?)) AND date((?)) ORDER BY date(timestamp)")
                val results = ArrayList<BaseEntity>()
                try {
                    // Each cast throws ClassCastException if the id or a range bound is not a
                    // String, and the finally block still closes the statement.
                    statement.O(1, deviceId as String)
                    statement.O(2, startDate as String)
                    statement.O(3, endDate as String)

                    // Indexes are resolved once, before the loop, rather than per row.
                    val columnIndexOf_deviceId = n5_2.c(statement, "device_id")
                    val columnIndexOf_timestamp = n5_2.c(statement, "timestamp")
                    val columnIndexOf_temperature = n5_2.c(statement, "temperature")
                    val columnIndexOf_precipitationIntensity = n5_2.c(statement, "precipitation_intensity")
                    val columnIndexOf_precipitationAccumulated = n5_2.c(statement, "precipitation_accumulated")
                    val columnIndexOf_precipitationProbability = n5_2.c(statement, "precipitation_probability")
                    val columnIndexOf_feelsLike = n5_2.c(statement, "feels_like")
                    val columnIndexOf_windDirection = n5_2.c(statement, "wind_direction")
                    val columnIndexOf_humidity = n5_2.c(statement, "humidity")
                    val columnIndexOf_windSpeed = n5_2.c(statement, "wind_speed")
                    val columnIndexOf_windGust = n5_2.c(statement, "wind_gust")
                    val columnIndexOf_uvIndex = n5_2.c(statement, "uv_index")
                    val columnIndexOf_pressure = n5_2.c(statement, "pressure")
                    val columnIndexOf_dewPoint = n5_2.c(statement, "dew_point")
                    val columnIndexOf_solarIrradiance = n5_2.c(statement, "solar_irradiance")
                    val columnIndexOf_createdAt = n5_2.c(statement, "created_at")
                    val columnIndexOf_updatedAt = n5_2.c(statement, "updated_at")

                    while (statement.g0()) {
                        val tmpDeviceId = statement.o(columnIndexOf_deviceId)
                        val tmpTimestamp_1 = statement.o(columnIndexOf_timestamp)
                        dao.converters()
                        // The timestamp text is whatever EntityBinder wrote with
                        // ZonedDateTime.toString(), so it parses back to an equal value. Text in
                        // any other format throws DateTimeParseException and aborts the whole
                        // load.
                        val tmpTimestamp = ZonedDateTime.parse(tmpTimestamp_1)
                        // Optional columns map to null rather than 0. Each value is narrowed with
                        // toFloat or toInt to the entity's field type.
                        val tmpTemperature = if (statement.Z(columnIndexOf_temperature)) null else statement.D(columnIndexOf_temperature).toFloat()
                        val tmpPrecipitationIntensity = if (statement.Z(columnIndexOf_precipitationIntensity)) null else statement.D(columnIndexOf_precipitationIntensity).toFloat()
                        val tmpPrecipitationAccumulated = if (statement.Z(columnIndexOf_precipitationAccumulated)) null else statement.D(columnIndexOf_precipitationAccumulated).toFloat()
                        val tmpPrecipitationProbability = if (statement.Z(columnIndexOf_precipitationProbability)) null else statement.M(columnIndexOf_precipitationProbability).toInt()
                        val tmpFeelsLike = if (statement.Z(columnIndexOf_feelsLike)) null else statement.D(columnIndexOf_feelsLike).toFloat()
                        val tmpWindDirection = if (statement.Z(columnIndexOf_windDirection)) null else statement.M(columnIndexOf_windDirection).toInt()
                        val tmpHumidity = if (statement.Z(columnIndexOf_humidity)) null else statement.M(columnIndexOf_humidity).toInt()
                        val tmpWindSpeed = if (statement.Z(columnIndexOf_windSpeed)) null else statement.D(columnIndexOf_windSpeed).toFloat()
                        val tmpWindGust = if (statement.Z(columnIndexOf_windGust)) null else statement.D(columnIndexOf_windGust).toFloat()
                        val tmpUvIndex = if (statement.Z(columnIndexOf_uvIndex)) null else statement.M(columnIndexOf_uvIndex).toInt()
                        val tmpPressure = if (statement.Z(columnIndexOf_pressure)) null else statement.D(columnIndexOf_pressure).toFloat()
                        val tmpDewPoint = if (statement.Z(columnIndexOf_dewPoint)) null else statement.D(columnIndexOf_dewPoint).toFloat()
                        val tmpSolarIrradiance = if (statement.Z(columnIndexOf_solarIrradiance)) null else statement.D(columnIndexOf_solarIrradiance).toFloat()

                        // createdAt and updatedAt are not constructor parameters, so they are set
                        // on the entity after it is built.
                        val entity = DeviceHourlyHistory(tmpDeviceId, tmpTimestamp, tmpTemperature, tmpPrecipitationIntensity, tmpPrecipitationAccumulated, tmpPrecipitationProbability, tmpFeelsLike, tmpWindDirection, tmpHumidity, tmpWindSpeed, tmpWindGust, tmpUvIndex, tmpPressure, tmpDewPoint, tmpSolarIrradiance)

                        val tmpBoxedInt = if (statement.Z(columnIndexOf_createdAt)) null else statement.M(columnIndexOf_createdAt)
                        dao.converters()
                        // The stored number is taken as epoch milliseconds: a stored 1500 becomes
                        // Date(1500), 1.5 seconds past the epoch. A NULL here throws and discards
                        // every row read so far, even though EntityBinder may write NULL to this
                        // column.
                        val tmpCreatedAt = if (tmpBoxedInt != null) Date(tmpBoxedInt!!.toLong()) else throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
                        entity.createdAt = tmpCreatedAt

                        val tmpBoxedInt_1 = if (statement.Z(columnIndexOf_updatedAt)) null else statement.M(columnIndexOf_updatedAt)
                        dao.converters()
                        val tmpUpdatedAt = if (tmpBoxedInt_1 != null) Date(tmpBoxedInt_1!!.toLong()) else throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
                        entity.updatedAt = tmpUpdatedAt

                        results.add(entity)
                    }
                } finally {
                    // This runs on success and on any exception, so the statement is closed even
                    // when a parse or cast fails.
                    statement.close()
                }
                // The list is empty, not null, when no row matches.
                return results
            }
            else -> {
                // Any kind other than 0 takes this path. It reuses the constructor fields under
                // different types and returns Unit instead of a list.
                val entry = connection as h_2
                (deviceId as q_2).m = true
                val marker = u_2.m

                (startDate as e2.h_2).a(endDate as b2.u_2, converterAccess as Bundle?, entry, marker)
                return Unit
            }
        }
    }
}
