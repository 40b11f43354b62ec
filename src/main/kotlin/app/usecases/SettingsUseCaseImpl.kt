package app.usecases

import app.britelio.domain.AnalyticsPreferences

/** The settings screen's use case: the analytics choice, kept by [repository]. */
class SettingsUseCaseImpl(val repository: AnalyticsPreferences)
