/*
 * Declares no members; AnalyticsPreferencesImpl implements it and adds the opt-in setter.
 */
package app.britelio.domain;

public interface AnalyticsPreferences {
}
