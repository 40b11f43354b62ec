/*
 * Holds the title text, subtitle text and action button views it is given, with no lookup, setup
 * or null check. Both constructors take the same four types in a different order, and that order
 * alone decides which one a call selects.
 */
package ui.binding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ButtonsBinding {
    public final MaterialTextView titleText;
    public final MaterialButton actionButton;
    public final MaterialTextView subtitleText;

    public ButtonsBinding(MaterialTextView titleText, MaterialButton actionButton, CoordinatorLayout layout,
            MaterialTextView subtitleText) {
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.subtitleText = subtitleText;
    }

    public ButtonsBinding(MaterialTextView titleText, MaterialTextView subtitleText, MaterialButton actionButton,
            CoordinatorLayout layout) {
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
    }
}
