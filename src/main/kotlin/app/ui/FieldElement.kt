package app.ui

import android.widget.FrameLayout
import com.google.android.material.textview.MaterialTextView

/** View binding of field_element, a day pager's page: its root and its label. */
class FieldElement(
    @JvmField val root: FrameLayout,
    @JvmField val textView: MaterialTextView
)
