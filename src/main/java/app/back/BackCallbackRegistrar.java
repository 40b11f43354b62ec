/*
 * Registers one OnBackInvokedCallback, built around a BackCallback, with the dispatcher found from
 * a view, and removes it again. The callback field holds the registered instance, so register does
 * nothing until unregister clears the field.
 */
package app.back;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.annotation.Nullable;

import activity.BackInvokedCallbackWrapper;

public class BackCallbackRegistrar {
    @Nullable
    public OnBackInvokedCallback callback;

    public OnBackInvokedCallback createCallback(final BackCallback callback) {
        return new BackInvokedCallbackWrapper(3, callback);
    }

    public void register(BackCallback callback, View target, boolean isPredictiveEnabled) {
        if (this.callback == null) {
            OnBackInvokedDispatcher dispatcher = target.findOnBackInvokedDispatcher();
            // With no dispatcher, nothing is registered and the field stays null, so a later
            // register call can try again.
            if (dispatcher == null) {
                return;
            }

            int priority = isPredictiveEnabled ? OnBackInvokedDispatcher.PRIORITY_OVERLAY :
                OnBackInvokedDispatcher.PRIORITY_DEFAULT;
            // The field is assigned before the dispatcher call, so unregister can later pass this
            // same instance.
            dispatcher.registerOnBackInvokedCallback(priority, this.callback = createCallback(callback));
        }
    }

    public void unregister(View target) {
        OnBackInvokedDispatcher dispatcher = target.findOnBackInvokedDispatcher();
        // Without a dispatcher the field is left set, so register keeps skipping until a later
        // unregister succeeds.
        if (dispatcher == null) {
            return;
        }

        dispatcher.unregisterOnBackInvokedCallback(callback);
        callback = null;
    }
}
