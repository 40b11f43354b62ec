package com.britelio.ui.components

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.ui.ResultClickListener
import com.britelio.R

/**
 * A dialog with a message and two buttons (arguments: message, positive, negative), asking to retry
 * after an error or to confirm an action; the buttons post "positive" or "negative" as the "result" under "error_dialog_request_key".
 */
class ActionDialogFragment : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_action, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val arguments = requireArguments()
        view.requireViewById<TextView>(R.id.actionDialogMessage).text = arguments.getString("message")
        with(view.requireViewById<Button>(R.id.positiveButton)) {
            text = arguments.getString("positive")
            setOnClickListener(ResultClickListener(this@ActionDialogFragment, 0))
        }
        with(view.requireViewById<Button>(R.id.negativeButton)) {
            text = arguments.getString("negative")
            setOnClickListener(ResultClickListener(this@ActionDialogFragment, 1))
        }
    }

    companion object {
        fun newInstance(message: String?, positive: String, negative: String) = ActionDialogFragment().apply {
            arguments = bundleOf("message" to message, "positive" to positive, "negative" to negative)
        }
    }
}
