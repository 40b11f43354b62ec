/*
 * Concrete animator that adds nothing to the theme values resolved by BackAnimatorBase.
 */
package app.back;

import android.view.View;

public final class BackDefaultAnimator extends BackAnimatorBase {

    public BackDefaultAnimator(View view) {
        super(view);
    }
}
