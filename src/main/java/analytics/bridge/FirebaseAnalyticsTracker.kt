/*
 * Forwards the app's analytics calls to a Firebase Analytics instance. Each event method builds a
 * fresh Bundle, writes its fixed parameters, copies in every custom key/value pair, and logs a
 * single event. The user id, user properties and the collection switch go straight to the
 * FirebaseAnalytics instance. No state is kept besides that instance, so calls need no particular
 * order.
 */
package analytics.bridge

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import logging.AppLogger
import model.CustomParam

class FirebaseAnalyticsTracker(private val analytics: FirebaseAnalytics) : AnalyticsTracker {

    override fun setTrackingEnabled(enabled: Boolean) {
        AppLogger.log("Resetting analytics tracking [enabled=$enabled]")
        analytics.setAnalyticsCollectionEnabled(enabled)
    }

    // Clears the user id attached to analytics events.
    override fun resetAnalyticsData() {
        analytics.setUserId(null)
    }

    override fun logScreenView(screen: ScreenInfo, screenClass: String?, itemId: String?) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screen.name)
        // screenClass is stored even when null, while itemId below is added only when present, so
        // this key can exist with a null value.
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)
        itemId?.let { bundle.putString(FirebaseAnalytics.Param.ITEM_ID, it) }

        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    override fun setUserId(userId: String) {
        analytics.setUserId(userId)
    }

    override fun logViewContent(
        contentName: String,
        customParams: Array<out CustomParam<String, String>>,
        success: Long?
    ) {
        val bundle = Bundle()
        bundle.putString(ParamName.CONTENT_NAME.value, contentName)
        // Custom pairs go in after contentName, so a custom key equal to the content-name key
        // replaces it; the same later-write-wins rule holds in the other event methods.
        customParams.forEach {
            bundle.putString(it.key, it.value)
        }
        // A null success leaves the key out entirely rather than writing zero; success = 1 adds
        // success=1L.
        success?.let { bundle.putLong("success", it) }
        analytics.logEvent(EventName.VIEW_CONTENT.value, bundle)
    }

    override fun logSelectContent(
        contentType: String,
        customParams: Array<out CustomParam<String, String>>,
        index: Long?
    ) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType)
        customParams.forEach {
            bundle.putString(it.key, it.value)
        }
        // Index is written after the custom pairs, so it replaces any custom entry under the same
        // key.
        index?.let { bundle.putLong(FirebaseAnalytics.Param.INDEX, it) }
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
    }

    override fun logPrompt(
        promptName: String,
        promptType: String,
        action: String,
        vararg customParams: CustomParam<String, String>
    ) {
        val bundle = Bundle()
        bundle.putString(ParamName.PROMPT_NAME.value, promptName)
        bundle.putString(ParamName.PROMPT_TYPE.value, promptType)
        bundle.putString(ParamName.ACTION.value, action)
        customParams.forEach {
            bundle.putString(it.key, it.value)
        }
        analytics.logEvent(EventName.PROMPT.value, bundle)
    }

    // Each entry is stored as a user property (name to value).
    override fun setUserProperties(list: ArrayList<CustomParam<String, String>>) {
        list.forEach {
            analytics.setUserProperty(it.key, it.value)
        }
    }

    override fun logUserAction(
        actionName: String,
        actionType: String?,
        vararg customParams: CustomParam<String, String>
    ) {
        val bundle = Bundle()
        bundle.putString(ParamName.ACTION_NAME.value, actionName)
        // The action type reuses the content-type parameter key and is skipped when null.
        actionType?.let { bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, it) }
        customParams.forEach {
            bundle.putString(it.key, it.value)
        }

        analytics.logEvent(EventName.USER_ACTION.value, bundle)
    }
}
