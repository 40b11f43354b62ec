/*
 * Callbacks for the four back-gesture stages; progress events arrive wrapped as EventName.
 */
package app.back;

import androidx.annotation.NonNull;

import activity.EventName;

public interface BackCallback {
    void onBackInvoked();
    void onBackCancelled();
    void onBackProgressed(@NonNull EventName event);
    void onBackStarted(@NonNull EventName event);
}
