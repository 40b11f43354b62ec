/*
 * Passes platform back-animation events to a BackCallback, wrapping each BackEvent in an
 * EventName. Start, progress and cancel are passed on only while owner.callback is non-null,
 * checked again on each call; invoke is passed on without that check.
 */
package app.back;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;

import androidx.annotation.NonNull;

import activity.EventName;

public final class BackAnimationAdapter implements OnBackAnimationCallback {

    public final BackCallback callback;
    public final ScreenInfo owner;

    public BackAnimationAdapter(ScreenInfo caller, BackCallback back) {
        owner = caller;
        callback = back;
    }

    @Override
    public void onBackCancelled() {
        if (owner.callback != null) {
            callback.onBackCancelled();
        }
    }

    @Override
    public void onBackInvoked() {
        // Unlike the other three events, this one reaches callback even when owner.callback is
        // null.
        callback.onBackInvoked();
    }

    @Override
    public void onBackProgressed(@NonNull BackEvent event) {
        if (owner.callback != null) {
            callback.onBackProgressed(new EventName(event));
        }
    }

    @Override
    public void onBackStarted(@NonNull BackEvent event) {
        if (owner.callback != null) {
            callback.onBackStarted(new EventName(event));
        }
    }
}
