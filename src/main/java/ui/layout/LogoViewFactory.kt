/*
 * Builds the map logo view by loading the vertical logo drawable, wrapping its size, anchoring it
 * at the bottom start and giving it a 4 dp margin on every side.
 */
package ui.layout

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import com.britelio.R

object LogoViewFactory : (Context) -> MapLogoView {
    override fun invoke(context: Context): MapLogoView {
        return MapLogoView(context).apply {
            // If the drawable cannot be resolved, the view is left without an image rather than
            // failing.
            ResourcesCompat.getDrawable(resources, R.drawable.logo_britelio_vertical, null)?.let {
                setImageDrawable(it)
            }

            val density = context.resources.displayMetrics.density
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
            )
            logoGravity = Gravity.BOTTOM or Gravity.START
            // Converts 4 dp to whole pixels, so density 2.625 gives 10.5, truncated to 10; start
            // and end are also set so the margin follows layout direction.
            val margin = (4 * density).toInt()
            (layoutParams as FrameLayout.LayoutParams).setMargins(margin, margin, margin, margin)
            (layoutParams as FrameLayout.LayoutParams).marginStart = margin
            (layoutParams as FrameLayout.LayoutParams).marginEnd = margin
        }
    }

}
