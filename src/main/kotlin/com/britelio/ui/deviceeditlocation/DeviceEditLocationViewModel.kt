package com.britelio.ui.deviceeditlocation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiService
import app.core.ErrorMessages
import app.core.LocationProvider
import com.britelio.R
import com.britelio.data.models.ApiError
import com.britelio.data.models.ApiSuccess
import com.britelio.data.models.toResponse
import com.britelio.ui.common.UIDevice
import com.mapbox.geojson.Point
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import ui.wallet.Resource
import ui.wallet.ResourceStatus

/** A station's new location: the address at the map's centre ([onAddress]) and saving it ([onSaved]). */
class DeviceEditLocationViewModel(
    val api: ApiService,
    val locationProvider: LocationProvider,
    val dispatcher: CoroutineDispatcher
) : ViewModel() {
    val onAddress = MutableLiveData<Resource<String>>()
    val onSaved = MutableLiveData<Resource<UIDevice>>()
    var center: Point? = null
        private set

    /** The map settled at [center]: the address there is looked up. */
    fun onMapIdle(center: Point?) {
        this.center = center ?: return
        onAddress.value = Resource(ResourceStatus.LOADING, null, null)
        viewModelScope.launch(dispatcher) {
            onAddress.postValue(
                when (val place = locationProvider.fetchLocation(center.latitude(), center.longitude())) {
                    is ApiSuccess -> Resource(ResourceStatus.SUCCESS, place.data.result.fullAddress ?: place.data.result.name, null)
                    is ApiError -> Resource(ResourceStatus.ERROR, null, ErrorMessages.getErrorMessage(place.error, R.string.edit_location_no_address))
                }
            )
        }
    }

    /** Saves [device]'s location at the map's centre with the address found there. */
    fun save(device: UIDevice) {
        val center = center ?: return
        onSaved.value = Resource(ResourceStatus.LOADING, null, null)
        viewModelScope.launch(dispatcher) {
            val body = mapOf("location" to mapOf("lat" to center.latitude(), "lon" to center.longitude()), "address" to onAddress.value?.data)
            onSaved.postValue(
                when (val saved = api.setLocation(device.id, body).toResponse()) {
                    is ApiSuccess -> Resource(ResourceStatus.SUCCESS, saved.data, null)
                    is ApiError -> Resource(ResourceStatus.ERROR, null, ErrorMessages.getErrorMessage(saved.error, R.string.error_unknown))
                }
            )
        }
    }
}
