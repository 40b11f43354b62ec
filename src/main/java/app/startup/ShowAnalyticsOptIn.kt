/*
 * StartupState singleton case whose toString returns "ShowAnalyticsOptIn".
 */
package app.startup

data object ShowAnalyticsOptIn : StartupState() {
    override fun toString(): String = "ShowAnalyticsOptIn"
}
