package analytics.bridge

/** The app's analytics: screens and actions report here, and it hands on to the trackers. */
class AppSettings(val trackers: List<AnalyticsTracker>) {
    fun setEnabled(enabled: Boolean) = trackers.forEach { it.setTrackingEnabled(enabled) }

    fun setUserId(userId: String?) = trackers.forEach {
        if (userId == null) it.resetAnalyticsData() else it.setUserId(userId)
    }

    fun trackScreen(screen: ScreenInfo, screenClass: String?, itemId: String? = null) =
        trackers.forEach { it.logScreenView(screen, screenClass, itemId) }
}
