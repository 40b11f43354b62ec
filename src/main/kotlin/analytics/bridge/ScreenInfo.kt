package analytics.bridge

/** A screen as analytics names it. */
data class ScreenInfo(val name: String)
