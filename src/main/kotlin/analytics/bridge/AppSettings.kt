package analytics.bridge

/** The app's analytics: screens and actions report their events here. */
class AppSettings
