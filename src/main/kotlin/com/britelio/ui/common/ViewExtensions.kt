package com.britelio.ui.common

import android.view.View

/** Hides the view and frees its space. */
fun View.gone() {
    visibility = View.GONE
}

/** Shows the view when [show], else hides it. */
fun View.visible(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}
