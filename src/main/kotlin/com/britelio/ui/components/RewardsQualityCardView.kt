package com.britelio.ui.components

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.card.MaterialCardView

/** A card of a rewards screen telling about a station's data quality. */
class RewardsQualityCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MaterialCardView(context, attrs)
