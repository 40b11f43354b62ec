package com.britelio.ui.components

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A card inviting the user to a survey. */
class SurveyCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
