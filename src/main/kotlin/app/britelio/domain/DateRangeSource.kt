package app.britelio.domain

import api.ApiService
import app.weather.db.HourlyHistoryDao
import arrow.core.Either
import com.britelio.data.models.Failure
import com.britelio.data.models.HourlyWeather
import com.britelio.data.models.toEither
import com.britelio.data.models.toResponse
import com.britelio.ui.common.UIDevice
import entity.DeviceHourlyHistory
import java.time.LocalDate

/** A station's hourly history: fetched from the API, stored on the phone and read back from there. */
class DateRangeSource(
    val api: ApiService,
    val dao: HourlyHistoryDao
) {
    /**
     * The stored hours of [device] on the days [startDate] to [endDate]. The days are fetched and
     * stored first when [forceRefresh] is set or nothing is stored for them yet.
     */
    suspend fun fetchRange(
        device: UIDevice,
        startDate: LocalDate,
        endDate: LocalDate,
        forceRefresh: Boolean
    ): Either<Failure, List<DeviceHourlyHistory>> {
        // The store's range ends at the end bound's midnight, so the next day bounds the last one.
        suspend fun stored() = dao.getHistory(device.id, startDate.toString(), endDate.plusDays(1).toString())
        if (!forceRefresh) stored().takeIf { it.isNotEmpty() }?.let { return Either.Right(it) }
        return api.getDeviceHistory(device.id, startDate.toString(), endDate.toString()).toResponse().toEither()
            .map { days ->
                dao.insert(days.flatMap { day -> day.hourly.orEmpty().mapNotNull { it.toEntity(device.id) } })
                stored()
            }
    }

    private fun HourlyWeather.toEntity(deviceId: String) = timestamp?.let {
        DeviceHourlyHistory(
            deviceId, it, temperature, precipitation, precipAccumulated, precipProbability, feelsLike,
            windDirection, humidity, windSpeed, windGust, uvIndex, pressure, dewPoint, solarIrradiance
        )
    }
}
