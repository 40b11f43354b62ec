/*
 * Hides the soft keyboard of a view's window.
 */
package com.britelio.ui.common

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Hides the on-screen keyboard. */
object KeyboardHelper {
    @JvmStatic
    fun hideKeyboard(context: Context, view: View) {
        // The view's window token picks the window; with no service the call does nothing.
        context.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
