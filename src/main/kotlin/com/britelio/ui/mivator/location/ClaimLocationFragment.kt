package com.britelio.ui.mivator.location

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import app.claimlocation.ClaimLocationViewModel
import app.claimlocation.LocationActivityOwner
import app.mivator.ClaimDeviceViewModel
import app.mivator.injection.ViewModelFactory
import com.britelio.R
import com.britelio.data.models.Location
import com.britelio.ui.components.BaseFragment
import com.britelio.ui.mivator.button
import com.britelio.ui.mivator.claimPage
import com.britelio.ui.mivator.field

/** Where the station stands: latitude and longitude. */
class ClaimLocationFragment : BaseFragment() {
    private val lazyLocationModel = lazy(ViewModelFactory(this, LocationActivityOwner(this), 8))
    private val lazyModel = lazy(ViewModelFactory(this, LocationActivityOwner(this), 11))
    val locationModel: ClaimLocationViewModel get() = lazyLocationModel.value as ClaimLocationViewModel
    val model: ClaimDeviceViewModel get() = lazyModel.value as ClaimDeviceViewModel
    lateinit var lat: EditText
    lateinit var lon: EditText

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        val number = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
        lat = field(requireContext(), R.string.latitude).apply { inputType = number }
        lon = field(requireContext(), R.string.longitude).apply { inputType = number }
        return claimPage(requireContext(), lat, lon, button(requireContext(), R.string.action_confirm_location) { confirm() }) as ViewGroup
    }

    private fun confirm() {
        val latitude = lat.text.toString().toDoubleOrNull()?.takeIf { it in -90.0..90.0 }
        val longitude = lon.text.toString().toDoubleOrNull()?.takeIf { it in -180.0..180.0 }
        if (latitude == null || longitude == null) {
            lat.error = getString(R.string.invalid_location)
            return
        }
        locationModel.location = Location(latitude, longitude)
        model.next()
    }
}
