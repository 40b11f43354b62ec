package entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import java.time.ZonedDateTime

/** One hour of a station's history, as stored on the phone (a row per station and hour). */
@Entity(tableName = "DeviceHourlyHistory", primaryKeys = ["device_id", "timestamp"])
class DeviceHourlyHistory(
    @ColumnInfo(name = "device_id") val deviceId: String,
    val timestamp: ZonedDateTime,
    val temperature: Float?,
    @ColumnInfo(name = "precipitation_intensity") val precipitationIntensity: Float?,
    @ColumnInfo(name = "precipitation_accumulated") val precipitationAccumulated: Float?,
    @ColumnInfo(name = "precipitation_probability") val precipitationProbability: Int?,
    @ColumnInfo(name = "feels_like") val feelsLike: Float?,
    @ColumnInfo(name = "wind_direction") val windDirection: Int?,
    val humidity: Int?,
    @ColumnInfo(name = "wind_speed") val windSpeed: Float?,
    @ColumnInfo(name = "wind_gust") val windGust: Float?,
    @ColumnInfo(name = "uv_index") val uvIndex: Int?,
    val pressure: Float?,
    @ColumnInfo(name = "dew_point") val dewPoint: Float?,
    @ColumnInfo(name = "solar_irradiance") val solarIrradiance: Float?,
) : BaseEntity()
