/*
 * Holds SharedContent.RESULT_CARD_INFO_ICON as a composable lambda under a fixed key, tracking
 * off.
 */
package app.ui.bindings;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposeKeysJ {
    public static final ComposableLambdaImpl CONTENT = new ComposableLambdaImpl(1811851461, false, SharedContent.RESULT_CARD_INFO_ICON);
}
