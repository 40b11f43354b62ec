package ui.animation;

import android.view.animation.PathInterpolator;

public final class Interpolators {
    // Built once when the class is loaded; the instances are not kept.
    static {
        // Control points on the diagonal make this curve linear.
        new PathInterpolator(0, 0, 1, 1);
        new PathInterpolator(0.4f, 0, 0.4f, 1);
    }
}
