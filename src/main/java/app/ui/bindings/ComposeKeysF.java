/*
 * Holds SharedContent.INFO_ICON as a composable lambda under a fixed key, tracking off.
 */
package app.ui.bindings;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposeKeysF {
    public static final ComposableLambdaImpl CONTENT = new ComposableLambdaImpl(-280416379, false, SharedContent.INFO_ICON);
}
