/*
 * Saves the analytics opt-in in the default SharedPreferences of the store's WeatherPrefs, keyed
 * by a string resource, and records when it was chosen.
 */
package app.britelio.domain;

import android.content.SharedPreferences;
import com.britelio.R;
import data.AnalyticsStore;
import data.AnalyticsStoreImpl;
import weather.WeatherPrefs;

public final class AnalyticsPreferencesImpl implements AnalyticsPreferences {
    public final AnalyticsStore source;

    public AnalyticsPreferencesImpl(AnalyticsStore analyticsStore) {
        this.source = analyticsStore;
    }

    // Stores the opt-in choice together with the time it was made
    public final void setAnalyticsOptIn(boolean optIn) {
        // Only works when the store is an AnalyticsStoreImpl; any other AnalyticsStore throws
        // ClassCastException here.
        WeatherPrefs prefs = ((AnalyticsStoreImpl) this.source).prefs;
        SharedPreferences.Editor editor = prefs.getDefaultPrefs().edit();
        editor.putBoolean(prefs.getStringResolver().getString(R.string.preference_screen_analytics_key), optIn);
        editor.apply();
        // Epoch milliseconds, written through a second editor after the choice has been applied.
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences.Editor editor2 = prefs.getDefaultPrefs().edit();
        editor2.putLong("analytics_opt_in_or_out_timestamp", currentTimeMillis);
        editor2.apply();
    }
}
