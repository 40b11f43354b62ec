package analytics.bridge

import model.CustomParam

/**
 * The app's analytics: screens and actions report here, and it hands on to the trackers. Extra
 * parameters come as key-value pairs or [CustomParam]s.
 */
class AppSettings(val trackers: List<AnalyticsTracker>) {
    fun setEnabled(enabled: Boolean) = trackers.forEach { it.setTrackingEnabled(enabled) }

    fun setUserId(userId: String?) = trackers.forEach {
        if (userId == null) it.resetAnalyticsData() else it.setUserId(userId)
    }

    fun trackScreen(screen: ScreenInfo, screenClass: String?, itemId: String? = null) =
        trackers.forEach { it.logScreenView(screen, screenClass, itemId) }

    /** Content the user looked at or picked, with its position when it has one. */
    fun trackEvent(name: String, params: Array<*>?, index: Long? = null) =
        trackers.forEach { it.logSelectContent(name, params.toCustomParams(), index) }

    /** An outcome: [success] is 1 when it worked, 0 when it did not. */
    fun trackResult(name: String, params: Array<*>?, success: Long?) =
        trackers.forEach { it.logViewContent(name, params.toCustomParams(), success) }

    fun trackUserAction(name: String, params: Array<*>?, type: String? = null) =
        trackers.forEach { it.logUserAction(name, type, *params.toCustomParams()) }

    /** The answer to a prompt: [name] is the prompt's result event, [category] the prompt. */
    fun trackEventAction(name: String, category: String, vararg params: Pair<String, String>) =
        trackers.forEach {
            val action = params.firstOrNull { (key) -> key == ParamName.ACTION.value }?.second.orEmpty()
            it.logPrompt(category, name, action, *params.toCustomParams())
        }

    fun trackFailure(code: String?) = trackResult(ERROR, arrayOf(ERROR_CODE to code.orEmpty()), 0L)

    private fun Array<*>?.toCustomParams(): Array<CustomParam<String, String>> = orEmpty().map {
        when (it) {
            is CustomParam<*, *> -> CustomParam(it.key.toString(), it.value.toString())
            is Pair<*, *> -> CustomParam(it.first.toString(), it.second.toString())
            else -> throw IllegalArgumentException("Not an analytics parameter: $it")
        }
    }.toTypedArray()

    companion object {
        const val ERROR = "error"
        const val ERROR_CODE = "error_code"
    }
}
