/*
 * Holds the views of a settings-style screen in thirteen public final fields, set by one of two
 * constructors. One constructor is built around image buttons, a progress indicator and a
 * ComposeView. The other is built around text inputs, cards and a switch. Fields whose type
 * differs between the constructors are widened. titleText, the three MaterialButton fields,
 * contentLayout and toolbar keep a specific type. Nothing here validates or configures the views.
 */
package ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.britelio.ui.components.EmptyView;

public final class SettingsBinding {
    public final View leadingView;
    public final View cardView;
    public final MaterialTextView titleText;
    public final View trailingView;
    public final MaterialButton primaryButton;
    public final View statusView;
    public final MaterialButton secondaryButton;
    /**
     * Declared LinearLayout, yet the second constructor stores an EmptyView, so every argument
     * given for it must be a LinearLayout for the class to compile.
     */
    public final LinearLayout contentLayout;
    /**
     * A CoordinatorLayout in the first constructor and a MaterialSwitch in the second, so
     * checked-state calls need a cast valid only for the second.
     */
    public final View toggleView;
    public final View extraView;
    /**
     * ComposeView in the first constructor, TextInputLayout in the second; error or hint display
     * on it applies only to the second.
     */
    public final ViewGroup inputLayout;
    public final MaterialToolbar toolbar;
    public final MaterialButton actionButton;

    /**
     * Variant where leadingView, cardView and trailingView are all ImageButton. Positional swaps
     * among them compile but bind the wrong button.
     */
    public SettingsBinding(
            ImageButton leadingView,
            ImageButton cardView,
            MaterialTextView titleText,
            ImageButton trailingView,
            MaterialButton primaryButton,
            LinearProgressIndicator statusView,
            MaterialButton secondaryButton,
            LinearLayout contentLayout,
            CoordinatorLayout toggleView,
            ImageView extraView,
            ComposeView inputLayout,
            MaterialToolbar toolbar,
            MaterialButton actionButton) {
        this.leadingView = leadingView;
        this.cardView = cardView;
        this.titleText = titleText;
        this.trailingView = trailingView;
        this.primaryButton = primaryButton;
        this.statusView = statusView;
        this.secondaryButton = secondaryButton;
        this.contentLayout = contentLayout;
        this.toggleView = toggleView;
        this.extraView = extraView;
        this.inputLayout = inputLayout;
        this.toolbar = toolbar;
        this.actionButton = actionButton;
    }

    /**
     * Variant with three TextInputEditText arguments stored in leadingView, trailingView and
     * extraView, so their order decides which field each input ends up in.
     */
    public SettingsBinding(
            MaterialButton primaryButton,
            MaterialButton secondaryButton,
            TextInputEditText leadingView,
            MaterialCardView cardView,
            TextInputEditText trailingView,
            LinearLayout layout,
            MaterialButton actionButton,
            MaterialCardView statusView,
            EmptyView contentLayout,
            MaterialSwitch toggleView,
            MaterialTextView titleText,
            MaterialToolbar toolbar,
            TextInputEditText extraView,
            TextInputLayout inputLayout) {
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.leadingView = leadingView;
        this.cardView = cardView;
        this.trailingView = trailingView;
        this.actionButton = actionButton;
        this.statusView = statusView;
        this.contentLayout = contentLayout;
        this.toggleView = toggleView;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.extraView = extraView;
        this.inputLayout = inputLayout;
    }
}
