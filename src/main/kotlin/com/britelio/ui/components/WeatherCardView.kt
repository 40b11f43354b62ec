package com.britelio.ui.components

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A card with a station's current weather. */
class WeatherCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
