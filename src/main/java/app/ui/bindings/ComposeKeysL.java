/*
 * Holds SlotIcons.REWARD_ICON as a composable lambda under a fixed key, tracking off.
 */
package app.ui.bindings;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposeKeysL {
    public static final ComposableLambdaImpl CONTENT = new ComposableLambdaImpl(-1219344271, false, SlotIcons.REWARD_ICON);
}
