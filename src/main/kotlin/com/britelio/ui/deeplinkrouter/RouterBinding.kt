package com.britelio.ui.deeplinkrouter

import android.widget.ImageView
import com.britelio.ui.components.EmptyView

/** The deep-link router's views: the image shown while a link resolves, and the error view. */
class RouterBinding(val image: ImageView, val emptyView: EmptyView)
