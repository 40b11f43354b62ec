/*
 * Chooses how animatable moves to the float target f, based on the types of two optional spec
 * arguments. A non-null animationSpec2 takes priority: one of the four known types yields
 * fastSpec, and any other type yields none. Otherwise animationSpec maps to mediumSpec or
 * slowSpec. When no spec is chosen, animatable.e is called with the target alone.
 */
package app.ui.animation;

import Cb.j_2;

import app.compose.anim.K_2;
import app.compose.anim.c_2;
import app.compose.anim.p_2;
import app.compose.anim.t_2;

import wb.s_2;

import z.b_2;
import z.d_2;
import z.f_2;
import z.h_2;
import z.k_2;

public abstract class AnimationSpecs {
    public static final K_2 fastSpec;
    public static final K_2 mediumSpec;
    public static final K_2 slowSpec;

    static {
        // mediumSpec and slowSpec share this easing and differ only in the first number, 150
        // against 120. fastSpec keeps 120 but uses t_2.a.
        p_2 easing = new p_2(0.4f, 0.6f);
        fastSpec = new K_2(120, t_2.a, 2);
        mediumSpec = new K_2(150, easing, 2);
        slowSpec = new K_2(120, easing, 2);
    }

    public static final Object animateValue(c_2 animatable, float f, h_2 animationSpec, h_2 animationSpec2, j_2 continuation) {
        K_2 spec;
        // Example: an f_2 passed as animationSpec2 gives fastSpec, but passed only as
        // animationSpec it gives slowSpec.
        if (animationSpec2 != null) {
            spec = (animationSpec2 instanceof k_2) || (animationSpec2 instanceof b_2) || (animationSpec2 instanceof f_2) || (animationSpec2 instanceof d_2) ? fastSpec : null;
        } else if (animationSpec != null) {
            if ((animationSpec instanceof k_2) || (animationSpec instanceof b_2)) {
                spec = mediumSpec;
            } else if (animationSpec instanceof f_2) {
                spec = slowSpec;
            } else if (animationSpec instanceof d_2) {
                spec = mediumSpec;
            } else {
                spec = null;
            }
        } else {
            spec = null;
        }
        if (spec != null) {
            Object result = c_2.c(animatable, new X0.f_2(f), spec, continuation);
            // COROUTINE_SUSPENDED is passed up so the caller suspends; any other result is
            // replaced by s_2.a.
            return result == Bb.a_2.COROUTINE_SUSPENDED ? result : s_2.a;
        }
        Object result2 = animatable.e(new X0.f_2(f), continuation);
        return result2 == Bb.a_2.COROUTINE_SUSPENDED ? result2 : s_2.a;
    }
}
