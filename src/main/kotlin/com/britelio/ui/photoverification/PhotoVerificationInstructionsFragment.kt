/*
 * The fragment's whole view is one text view. Tapping it reads the device from the host activity
 * and hands the guidelines address, formatted with the device's id, to a ListenerAdapter.
 */
package com.britelio.ui.photoverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.listeners.ListenerAdapter
import com.britelio.R
import com.britelio.ui.components.BaseFragment
import com.britelio.ui.photoverification.intro.PhotoVerificationIntroActivity

/** How to take a station's verification photos: its link opens the guidelines for the station. */
class PhotoVerificationInstructionsFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply {
            id = R.id.instructionsLink
            setText(R.string.photo_verification_instructions)
            setOnClickListener {
                // The cast requires the host to be PhotoVerificationIntroActivity; any other host
                // throws ClassCastException. The device is read at tap time, not when the view is
                // created.
                val device = (requireActivity() as PhotoVerificationIntroActivity).device
                ListenerAdapter(0, this@PhotoVerificationInstructionsFragment)
                    .onLinkClick(getString(R.string.photo_verification_url, device.id))
            }
        }
}
