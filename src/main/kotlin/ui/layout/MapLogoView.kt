package ui.layout

import android.content.Context
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView

/** The app's logo on a map, placed in the corner its gravity names. */
class MapLogoView(context: Context) : AppCompatImageView(context) {
    var logoGravity: Int = 0
        set(value) {
            field = value
            (layoutParams as? FrameLayout.LayoutParams)?.gravity = value
        }
}
