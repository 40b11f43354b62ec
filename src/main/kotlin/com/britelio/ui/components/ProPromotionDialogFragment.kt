/*
 * Shows a bottom sheet made of a single learn-more button. Its click goes to a shared action
 * listener, built from code 5 and this fragment.
 */
package com.britelio.ui.components

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import clicks.ActionClickListener
import com.britelio.R

/** A sheet whose button opens the article about it on the website. */
class ProPromotionDialogFragment : BaseBottomSheetDialogFragment() {
    /**
     * The button alone is the sheet's view; no layout is inflated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        Button(requireContext()).apply {
            setText(R.string.action_learn_more)
            setOnClickListener(ActionClickListener(5, this@ProPromotionDialogFragment))
        }
}
