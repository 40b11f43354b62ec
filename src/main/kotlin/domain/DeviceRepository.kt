package domain

import api.ApiService
import com.britelio.data.models.toResponse
import weather.WeatherPrefs

class DeviceRepository(
    val api: ApiService,
    val prefs: WeatherPrefs
) {
    suspend fun getUserDevices() = api.getUserDevices().toResponse()

    suspend fun getUserDevice(deviceId: String) = api.getUserDevice(deviceId).toResponse()

    suspend fun getDeviceInfo(deviceId: String) = api.getDeviceInfo(deviceId).toResponse()

    suspend fun followStation(deviceId: String) = api.followStation(deviceId).toResponse()

    suspend fun unfollowStation(deviceId: String) = api.unfollowStation(deviceId).toResponse()

    suspend fun removeDevice(deviceId: String) = api.removeDevice(deviceId).toResponse()

    suspend fun generatePhotoUploadUrls(deviceId: String, names: List<String>) =
        api.getPhotoUploadUrls(deviceId, mapOf("names" to names)).toResponse()

    /** Whether [version] is still to be offered for [deviceId]: its owner has not put that update off. */
    fun needsUpdate(deviceId: String, version: String?) =
        prefs.defaultPrefs.getString("$LAST_DISMISSED_UPDATE$deviceId", null) != version

    companion object {
        const val LAST_DISMISSED_UPDATE = "last_dismissed_update_"
    }
}
