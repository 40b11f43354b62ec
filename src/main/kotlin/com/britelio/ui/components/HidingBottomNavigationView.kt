package com.britelio.ui.components

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.bottomnavigation.BottomNavigationView

/** The home screen's bottom navigation, which hides while a list scrolls. */
class HidingBottomNavigationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BottomNavigationView(context, attrs) {
    /** 0 at rest, 1 or 2 while one of its two animations runs. */
    var animationState = 0
}
