package com.britelio.ui.mivator.pulse.manualdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.activityowner.ActivityOwnerProducer
import app.mivator.ClaimDeviceViewModel
import app.mivator.injection.ViewModelFactory
import app.ui.claimpulse.FocusChangeHandler
import clicks.ActionClickListener
import com.britelio.R
import com.britelio.ui.components.BaseFragment
import com.britelio.ui.mivator.button
import com.britelio.ui.mivator.claimPage
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import explorer.EditorActionListener

/** The Pulse station's serial number, which starts with P. */
class ClaimPulseManualDetailsFragment : BaseFragment() {
    class Binding(val serialNumberContainer: TextInputLayout, val serialNumber: TextInputEditText)

    private val lazyModel = lazy(ViewModelFactory(this, ActivityOwnerProducer(this), 13))
    val model: ClaimDeviceViewModel get() = lazyModel.value as ClaimDeviceViewModel
    lateinit var binding: Binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        val layout = TextInputLayout(requireContext())
        binding = Binding(layout, TextInputEditText(layout.context))
        layout.addView(binding.serialNumber)
        binding.serialNumber.hint = getString(R.string.pulse_sn_hint)
        binding.serialNumber.onFocusChangeListener = FocusChangeHandler(3, this)
        binding.serialNumber.setOnEditorActionListener(EditorActionListener(this, 2))
        return claimPage(requireContext(), layout, button(requireContext(), R.string.action_next, ActionClickListener(0, this))) as ViewGroup
    }

    fun done() {
        val serial = binding.serialNumber.text?.toString()?.trim().orEmpty()
        if (serial.isEmpty()) return
        model.deviceId = if (serial.startsWith("P")) serial else "P$serial"
        model.next()
    }
}
