package com.britelio.ui.home.profile

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A card of one item on the profile screen. */
class ProfileItemCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
