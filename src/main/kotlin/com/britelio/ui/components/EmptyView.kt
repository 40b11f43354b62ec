package com.britelio.ui.components

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The view a screen shows where a list has nothing in it. */
class EmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
