/*
 * Keeps the navigation view's animationState in step with its animation. At start it is set to 1
 * when mode is 0 and to 2 for any other mode. At the end it is always reset to 0.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.britelio.ui.components.HidingBottomNavigationView

class HidingNavAnimatorListener(
    private val view: HidingBottomNavigationView, private val mode: Int
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        view.animationState = 0
    }

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        view.animationState =
            if (mode == 0) 1
            else {
                2
            }
    }
}
