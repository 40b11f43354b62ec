/*
 * Holds SharedContent.TINTED_INFO_ICON as a composable lambda under a fixed key, tracking off.
 */
package app.ui.bindings;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposeKeysK {
    public static final ComposableLambdaImpl CONTENT = new ComposableLambdaImpl(2016601998, false, SharedContent.TINTED_INFO_ICON);
}
