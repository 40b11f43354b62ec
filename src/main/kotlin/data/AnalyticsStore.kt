package data

/** Where the analytics opt-in choice is kept. */
interface AnalyticsStore
