/*
 * Holds SlotIcons.PHOTO_ICON as a composable lambda under a fixed key, tracking off.
 */
package app.ui.bindings;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposeKeysH {
    public static final ComposableLambdaImpl CONTENT = new ComposableLambdaImpl(-1037033741, false, SlotIcons.PHOTO_ICON);
}
