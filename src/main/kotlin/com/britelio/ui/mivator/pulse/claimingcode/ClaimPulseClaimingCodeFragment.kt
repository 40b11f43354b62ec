package com.britelio.ui.mivator.pulse.claimingcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import app.claim.FragmentLazyProvider
import app.core.ResourceProvider
import app.mivator.ClaimDeviceViewModel
import app.mivator.injection.ViewModelFactory
import app.pulseclaimingcode.ClaimingCodeActivityOwner
import com.britelio.R
import com.britelio.ui.components.BaseFragment
import com.britelio.ui.mivator.button
import com.britelio.ui.mivator.claimPage
import com.britelio.ui.mivator.field
import explorer.EditorActionListener

/** The Pulse station's claiming code, as printed on its box. */
class ClaimPulseClaimingCodeFragment : BaseFragment() {
    private val lazyModel = lazy(FragmentLazyProvider(this, 0))
    private val lazyResources = lazy(FragmentLazyProvider(this, 1))
    val model: ClaimDeviceViewModel get() = lazyModel.value as ClaimDeviceViewModel
    lateinit var code: EditText

    fun createViewModel() = ViewModelFactory(this, ClaimingCodeActivityOwner(this), 12)()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        code = field(requireContext(), R.string.claiming_code)
        code.setOnEditorActionListener(EditorActionListener(this, 1))
        return claimPage(requireContext(), code, button(requireContext(), R.string.action_next) { done() }) as ViewGroup
    }

    fun done() {
        if (code.text.isBlank()) {
            code.error = (lazyResources.value as ResourceProvider).getString(R.string.claiming_code_missing)
            return
        }
        model.claimToken = code.text.toString().trim()
        model.next()
    }
}
