/*
 * Handles the buttons of the update prompt screen, selected by an action id: 0 asks the view model
 * to check again, 1 sends the user to the store listing and any other id dismisses the prompt.
 * Both the update and discard choices record the same result event, differing only in the action
 * parameter.
 */
package updateprompt

import analytics.bridge.AnalyticsEvent
import analytics.bridge.ParamName

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View

import com.britelio.R
import com.britelio.ui.common.showError
import com.britelio.ui.updateprompt.UpdatePromptActivity

class UpdatePromptClickListener(
    val activity: UpdatePromptActivity,
    val actionId: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionId) {
            0 -> activity.viewModel.checkForUpdate()
            1 -> {
                activity.analytics.trackEventAction(
                    AnalyticsEvent.APP_UPDATE_PROMPT_RESULT.getValue(),
                    category = AnalyticsEvent.APP_UPDATE_PROMPT.getValue(),
                    Pair(ParamName.ACTION.getValue(), AnalyticsEvent.UPDATE.getValue())
                )
                // The store address is built from a string resource with this app's package name
                // filled in.
                val url = activity.getString(R.string.play_store_url, activity.packageName)
                try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: ActivityNotFoundException) {
                    timber.log.Timber.e(e, "Could not open play store.")
                    activity.showError(R.string.error_google_play_not_found)
                }
            }

            else -> {
                activity.analytics.trackEventAction(
                    AnalyticsEvent.APP_UPDATE_PROMPT_RESULT.getValue(),
                    category = AnalyticsEvent.APP_UPDATE_PROMPT.getValue(),
                    Pair(ParamName.ACTION.getValue(), AnalyticsEvent.DISCARD.getValue())
                )
                activity.deepLinkNavigator.backToHome(activity)
                activity.finish()
            }
        }
    }
}
