/*
 * Collects a Wi-Fi station's serial number and an optional claim key on one claim page. When done
 * runs, it copies the trimmed fields into the ClaimDeviceViewModel and advances it. While the
 * serial number is blank, done does nothing.
 */
package com.britelio.ui.mivator.wifi.manualdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import app.mivator.ClaimDeviceViewModel
import app.mivator.injection.ViewModelFactory
import app.wifimanualdetails.ManualDetailsActivityOwner
import clicks.ActionClickListener
import com.britelio.R
import com.britelio.ui.components.BaseFragment
import com.britelio.ui.mivator.button
import com.britelio.ui.mivator.claimPage
import com.britelio.ui.mivator.field

/** The Wi-Fi station's serial number and claim key, as printed on it. */
class ClaimWifiManualDetailsFragment : BaseFragment() {
    private val lazyModel = lazy(ViewModelFactory(this, ManualDetailsActivityOwner(this), 22))
    val model: ClaimDeviceViewModel get() = lazyModel.value as ClaimDeviceViewModel
    lateinit var serialNumber: EditText
    lateinit var claimKey: EditText

    /**
     * Assigns both lateinit fields before building the page. done reads them, so it must not run
     * before this method.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        serialNumber = field(requireContext(), R.string.serial_number)
        claimKey = field(requireContext(), R.string.claim_key)
        return claimPage(requireContext(), serialNumber, claimKey, button(requireContext(), R.string.action_next, ActionClickListener(4, this))) as ViewGroup
    }

    fun done() {
        // A blank serial number, such as "   ", leaves the page as it is and shows no message.
        if (serialNumber.text.isBlank()) return
        model.deviceId = serialNumber.text.toString().trim()
        // After trimming, an empty key is stored as null. For example, "  " gives null and " K1 "
        // gives "K1".
        model.claimToken = claimKey.text.toString().trim().ifEmpty { null }
        model.next()
    }
}
