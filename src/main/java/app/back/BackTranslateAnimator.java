/*
 * update turns gesture progress into view scale, using three dimension resources read once in the
 * constructor as the largest offsets. HideAnimatorListener calls it with progress 0 when its
 * animation ends. Whether the width grows or shrinks depends on whether reverse matches the side
 * resolved from gravity.
 */
package app.back;

import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import java.util.WeakHashMap;

import numeric.LinearMath;
import viewsupport.ViewHelper;

/**
 * Scales the view as the back gesture progresses, pivoting on the edge given by the gravity. Children are
 * counter-scaled.
 */
public final class BackTranslateAnimator extends BackAnimatorBase {

    public final float offsetX;
    public final float offsetScale;
    public final float offsetY;

    public BackTranslateAnimator(View view) {
        super(view);

        Resources res = view.getResources();
        offsetX = res.getDimension(2131165368);
        offsetScale = res.getDimension(2131165367);
        offsetY = res.getDimension(2131165369);
    }

    public void update(float progress, boolean reverse, int gravity) {
        float interpolation = interpolator.getInterpolation(progress);

        WeakHashMap animatorMap = ViewHelper.animatorMap;
        // Resolves relative gravity against the view's layout direction, so START and END become
        // LEFT or RIGHT before the test.
        boolean isLeft = (Gravity.getAbsoluteGravity(gravity, view.getLayoutDirection()) & Gravity.LEFT) ==
            Gravity.LEFT;

        boolean fromLeftSetLeft = reverse == isLeft;

        int w = view.getWidth();
        int h = view.getHeight();

        // Views with no width or height yet are left untouched, which also avoids dividing by
        // zero.
        if (w <= 0 || h <= 0) {
            return;
        }

        float scaleX = offsetX / w;
        float scaleYPosition = offsetScale / w;
        float scaleY = offsetY / h;

        view.setPivotX(isLeft ? 0 : w);

        //A progress of 0.0f is a value of 1.0
        float oPlusX = fromLeftSetLeft ? scaleYPosition : -scaleX;
        // When reverse matches the side, the width grows by up to offsetScale / w; otherwise it
        // shrinks by up to offsetX / w.
        float scaleDelta = LinearMath.lerp(0.0f, oPlusX, interpolation);
        float scale = 1.0f + scaleDelta;
        view.setScaleX(scale);

        float scaleY1 = 1.0f - LinearMath.lerp(0.0f, scaleY, interpolation);
        view.setScaleY(scaleY1);

        // Apply to children
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View childView = group.getChildAt(i);

                float px;
                if (isLeft) {
                    // In child coordinates this is the parent's right edge, because getRight minus
                    // getWidth is getLeft. The parent pivots on its left edge here, so the child
                    // pivots on the opposite edge.
                    px = w - childView.getRight() + childView.getWidth();
                } else {
                    // In child coordinates this is the parent's left edge, opposite the parent's
                    // right-edge pivot.
                    px = -childView.getLeft();
                }
                childView.setPivotX(px);

                childView.setPivotY(-childView.getTop());

                float targetX = 1;
                if (fromLeftSetLeft) {
                    targetX -= scaleDelta;
                }

                float targetY = 1;
                if (scaleY1 != 0) {
                    // Keeps each child's net horizontal and net vertical scale equal, since scale
                    // times targetX equals scaleY1 times targetY. For example, scale 1.05, targetX
                    // 0.95 and scaleY1 0.96 give a targetY of about 1.039, and both net scales
                    // come to about 0.998.
                    targetY = (scale / scaleY1) * targetX;
                }

                childView.setScaleX(targetX);
                childView.setScaleY(targetY);
            }
        }
    }
}
