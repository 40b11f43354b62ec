/*
 * Holds SharedContent.UPDATE_ICON as a composable lambda under a fixed key, with tracking off.
 */
package app.ui.bindings;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposeKeysI {
    public static final ComposableLambdaImpl CONTENT = new ComposableLambdaImpl(2046974986, false, SharedContent.UPDATE_ICON);
}
