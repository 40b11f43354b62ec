/*
 * Builds a plain alert dialog with an OK button from the title and message fields. An HTML message
 * is preferred when set and is rendered in compact mode.
 */
package com.britelio.ui.components

import analytics.bridge.ScreenInfo
import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import app.claim2.DeferredProvider

/** A message with a title, read from the arguments (title, message, html_message, read_more_url). */
class MessageDialogFragment : DialogFragment() {
    var title: String? = null
    var message: String? = null
    var htmlMessage: String? = null
    var readMoreUrl: String? = null
    var analyticsScreen: ScreenInfo? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Runs before the builder reads the fields.
        DeferredProvider(4, this)()
        // When both messages are null, the dialog shows only the title and the OK button.
        return AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(htmlMessage?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT) } ?: message)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }
}
