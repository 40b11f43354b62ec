/*
 * Declares the calls AppSettings fans out to every tracker it holds: each AppSettings method ends
 * in one of these, and a null user id becomes resetAnalyticsData rather than setUserId.
 */
package analytics.bridge

import model.CustomParam

/** Where the app's analytics go. */
interface AnalyticsTracker {
    fun setTrackingEnabled(enabled: Boolean)

    fun resetAnalyticsData()

    fun logScreenView(screen: ScreenInfo, screenClass: String?, itemId: String?)

    fun setUserId(userId: String)

    /**
     * AppSettings passes 0 as success from trackFailure.
     */
    fun logViewContent(contentName: String, customParams: Array<out CustomParam<String, String>>, success: Long?)

    fun logSelectContent(contentType: String, customParams: Array<out CustomParam<String, String>>, index: Long?)

    fun logPrompt(promptName: String, promptType: String, action: String, vararg customParams: CustomParam<String, String>)

    fun setUserProperties(list: ArrayList<CustomParam<String, String>>)

    fun logUserAction(actionName: String, actionType: String?, vararg customParams: CustomParam<String, String>)
}
