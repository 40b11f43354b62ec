/*
 * Holds three composable lambdas, each under its own fixed key with tracking off: the wallet icon
 * slot, the photo verification title and the photo upload terms.
 */
package app.ui.bindings;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposeKeysM {
    public static final ComposableLambdaImpl FIRST_CONTENT = new ComposableLambdaImpl(1202933209, false, SlotIcons.WALLET_ICON);
    public static final ComposableLambdaImpl SECOND_CONTENT = new ComposableLambdaImpl(-2033043731, false, SharedContent.PHOTO_VERIFICATION_TITLE);
    public static final ComposableLambdaImpl THIRD_CONTENT = new ComposableLambdaImpl(-102812882, false, SharedContent.PHOTO_UPLOAD_TERMS);
}
