package com.britelio.ui.common

import android.content.Context
import android.view.View
import android.widget.Toast

/** Shows the view, or removes it from the layout. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun Context.toast(message: Int) = Toast.makeText(this, message, Toast.LENGTH_LONG).show()

/** Tells the user of an error in a dialog. */
fun Context.showError(message: Int) = Dialogs.showMessage(this, message, null)
