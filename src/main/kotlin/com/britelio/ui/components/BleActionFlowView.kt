/*
 * Builds a vertical panel in code: title, message, progress bar and two buttons. One private show
 * method sets each text and hides every part passed null or false. Callers move the panel from
 * steps and progress to an outcome: success, error or failure. Each outcome call copies
 * onContinue, onRetry, onScanAgain or a given lambda into the button actions at that moment, so
 * those properties must be set before the outcome is shown.
 */
package com.britelio.ui.components

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.britelio.R
import com.britelio.ui.common.setVisible

/**
 * The steps of a Bluetooth action on a station (connect, download, install): the current step,
 * its progress, and the outcome with its actions ([onPrimary], [onSecondary]).
 */
class BleActionFlowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    class Binding(val title: TextView, val message: TextView, val progressBar: ProgressBar, val primary: Button, val secondary: Button)

    /**
     * The bar runs from 0 to 100; this class only shows or hides it and never sets its value.
     */
    val binding = Binding(
        TextView(context), TextView(context),
        ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply { max = 100 },
        Button(context), Button(context),
    )
    private var onPrimary: (() -> Any)? = null
    private var onSecondary: (() -> Any)? = null
    /** The primary action after success. */
    var onContinue: (() -> Any)? = null
    /** The primary action after a failure. */
    var onRetry: (() -> Any)? = null
    /** The action after a scan error. */
    var onScanAgain: (() -> Any)? = null

    init {
        orientation = VERTICAL
        listOf(binding.title, binding.message, binding.progressBar, binding.primary, binding.secondary).forEach(::addView)
        // onPrimary and onSecondary are read at click time, so the buttons do nothing until an
        // outcome call assigns them.
        binding.primary.setOnClickListener { onPrimary?.invoke() }
        binding.secondary.setOnClickListener { onSecondary?.invoke() }
        // Starts blank, with no message, progress bar or buttons showing.
        show(null, null, false, null, null)
    }

    /**
     * The index counts from zero, and the label shows index + 1, so index 0 reads as step 1.
     */
    fun onStep(index: Int, title: Int) =
        show(context.getString(R.string.ble_step, index + 1, context.getString(title)), null, false, null, null)

    fun onProgress(index: Int, title: Int, subtitle: Int, showProgress: Boolean, showSteps: Boolean) {
        val text = context.getString(title)
        // With showSteps false, the title shows alone, without a step number.
        show(if (showSteps) context.getString(R.string.ble_step, index + 1, text) else text, context.getString(subtitle), showProgress, null, null)
    }

    fun onSuccess(title: String, subtitle: Int, action: String?) {
        // Copies onContinue now, so a later change to onContinue only takes effect after another
        // onSuccess.
        onPrimary = onContinue
        show(title, context.getString(subtitle), false, action, null)
    }

    fun onError(title: Int, message: String?) {
        // Only the secondary button shows; onPrimary keeps whatever an earlier outcome set, but
        // its button stays hidden.
        onSecondary = onScanAgain
        show(context.getString(title), message, false, null, context.getString(R.string.action_scan_again))
    }

    fun onPairingFailed() = onError(R.string.pairing_failed, context.getString(R.string.pairing_failed_message))

    fun onFailure(pairing: Boolean, title: Int, primary: String, secondary: String, message: String?, secondaryAction: () -> Any) {
        onPrimary = onRetry
        onSecondary = secondaryAction
        // Both buttons show, with retry as the primary action.
        show(context.getString(title), message, false, primary, secondary)
    }

    /**
     * A null text or a false flag hides its view, except for the title, which is only emptied.
     */
    private fun show(title: String?, message: String?, progress: Boolean, primary: String?, secondary: String?) {
        binding.title.text = title
        binding.message.text = message
        binding.message.setVisible(message != null)
        binding.progressBar.setVisible(progress)
        binding.primary.text = primary
        binding.primary.setVisible(primary != null)
        binding.secondary.text = secondary
        binding.secondary.setVisible(secondary != null)
    }
}
