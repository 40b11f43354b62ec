/*
 * Keeps the reverse flag and gravity so the reset call to update uses the same pivots and side as
 * the gesture did.
 */
package app.back;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Resets the view's translation and scale once the animation ends.
 */
public final class HideAnimatorListener extends AnimatorListenerAdapter {

    public final BackTranslateAnimator owner;
    public final boolean reverse;
    public final int gravity;

    public HideAnimatorListener(BackTranslateAnimator owner, boolean reverse, int gravity) {
        this.owner = owner;
        this.reverse = reverse;
        this.gravity = gravity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.view.setTranslationX(0.0f);
        // If the view has no size at this point, update returns early and its scale is left
        // unchanged.
        owner.update(0.0f, reverse, gravity);
    }
}
