package com.britelio.ui.components

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.card.MaterialCardView

/** The card a rewards screen shows while a station has no rewards yet. */
class EmptyRewardsCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MaterialCardView(context, attrs)
