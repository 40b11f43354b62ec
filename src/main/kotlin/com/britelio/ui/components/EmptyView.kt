package com.britelio.ui.components

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** What a list shows when it has nothing to show. */
class EmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
