package data

import api.ApiService
import com.britelio.data.models.ApiResponse
import com.britelio.data.models.toResponse
import okhttp3.ResponseBody
import weather.WeatherPrefs

class DeviceDataSource(
    val api: ApiService,
    val prefs: WeatherPrefs
) {
    /** Saves the band a station, named by its DevEUI, was set to. */
    suspend fun setBand(deui: String, band: String): ApiResponse<Unit> =
        api.setFrequency(mapOf("serialNumber" to deui, "freq" to band)).toResponse()

    suspend fun getFirmware(deviceId: String): ApiResponse<ResponseBody> = api.getFirmware(deviceId).toResponse()
}
