/*
 * Implements DeviceListing, holding the API service, WeatherPrefs and a DeviceRepository passed
 * in.
 */
package data

import api.ApiService
import app.britelio.domain.DeviceListing
import domain.DeviceRepository
import weather.WeatherPrefs

class StationListRepositoryImpl(
    val api: ApiService,
    val prefs: WeatherPrefs,
    val deviceRepository: DeviceRepository
) : DeviceListing
