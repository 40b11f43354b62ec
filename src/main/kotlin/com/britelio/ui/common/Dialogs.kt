package com.britelio.ui.common

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** The app's plain dialogs. */
object Dialogs {
    /** A message with an OK button, and a title when one is given. */
    @JvmStatic
    fun showMessage(context: Context, message: Int, title: String?) {
        AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
    }
}
