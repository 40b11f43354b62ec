/*
 * applyProgress drives the shrink from gesture progress. The shrink amounts come from two
 * dimension resources read once in the constructor. createRestoreAnimator builds an AnimatorSet
 * that brings the view and its children back to full scale.
 */
package app.back;

import interpolation.ModeInterpolator;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import numeric.LinearMath;

/**
 * Scales the view down, pivoting on its bottom edge, as the back gesture progresses. Children are counter-scaled
 * vertically.
 */
public final class BackScaleAnimator extends BackAnimatorBase {

    public final float startMarginX;
    public final float startMarginY;

    public BackScaleAnimator(View view) {
        super(view);

        Resources res = view.getResources();
        startMarginX = res.getDimension(2131165363);
        startMarginY = res.getDimension(2131165364);
    }

    public AnimatorSet createRestoreAnimator() {
        AnimatorSet animator = new AnimatorSet();
        animator.playTogether(
            ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0f),
            ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0f)
        );

        // Only the children's scaleY is restored, because applyProgress changes only their scaleY
        // and pivotY.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                animator.playTogether(
                    ObjectAnimator.ofFloat(group.getChildAt(i), View.SCALE_Y, 1)
                );
            }
        }

        animator.setInterpolator(new ModeInterpolator(1));

        return animator;
    }

    public void applyProgress(float progress) {
        float interpolation = interpolator.getInterpolation(progress);

        int w = view.getWidth();
        int h = view.getHeight();

        // Views with no width or height yet are skipped, which also keeps the divisions below from
        // dividing by zero.
        if (w <= 0 || h <= 0) {
            return;
        }

        // These are the largest shrink fractions. For a 480 px wide view and a startMarginX of 48
        // px, scaleX is 0.1, so at full interpolation the view's scale is 0.9.
        float scaleX = startMarginX / w;
        float scaleY = startMarginY / h;

        float scale = 1.0f - LinearMath.lerp(0.0f, scaleX, interpolation);
        float scaleY1 = 1.0f - LinearMath.lerp(0.0f, scaleY, interpolation);

        //A progress of 0.0f is a value of 1.0
        view.setScaleX(scale);
        view.setPivotY(h);
        view.setScaleY(scaleY1);

        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View childView = group.getChildAt(i);
                // Puts each child's pivot on the parent's top edge, in the child's own
                // coordinates.
                childView.setPivotY(-childView.getTop());
                // The parent's scaleY1 times scale / scaleY1 equals scale, so each child's net
                // vertical scale matches its horizontal one and the child keeps its aspect ratio.
                // For example, scale 0.9 and scaleY1 0.95 give a child scaleY of about 0.947.
                childView.setScaleY(scaleY1 == 0 ? 1 : scale / scaleY1);
            }
        }
    }
}
