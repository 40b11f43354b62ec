package com.britelio.ui.components

/** The app's fragments that show a map. */
open class BaseMapFragment : BaseFragment() {
    companion object {
        const val sharedState = 0
    }
}
