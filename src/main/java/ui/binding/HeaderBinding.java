/*
 * Keeps the ComposeView and header LinearLayout passed to its constructor as final fields, without
 * any checks.
 */
package ui.binding;

import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;

public final class HeaderBinding {
    public final ComposeView composeView;
    public final LinearLayout headerLayout;

    public HeaderBinding(ComposeView composeView, LinearLayout headerLayout) {
        this.composeView = composeView;
        this.headerLayout = headerLayout;
    }
}
