package app.startup

/** Where the app goes when it starts: [ShowHome], [ShowExplorer], [ShowUpdate] or [ShowAnalyticsOptIn]. */
sealed class StartupState
