package com.britelio.ui.components

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** The view a screen shows where a list has nothing in it, or in place of content that failed. */
class EmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val icon = ImageView(context)
    private val title = TextView(context)
    private val description = TextView(context)

    init {
        orientation = VERTICAL
        listOf(icon, title, description).forEach { addView(it) }
    }

    fun clear() {
        icon.setImageDrawable(null)
        title.text = null
        description.text = null
    }

    /** The icon; [visible] false hides it. */
    fun setIcon(resId: Int, visible: Boolean) {
        icon.setImageResource(resId)
        icon.visibility = if (visible) VISIBLE else GONE
    }

    fun setTitle(resId: Int) = title.setText(resId)

    fun setDescription(text: String?) {
        description.text = text
    }
}
