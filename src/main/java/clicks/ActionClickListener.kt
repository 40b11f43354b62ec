/*
 * Routes a view click to one of several screens by an integer action id, casting the stored target
 * to the type that id expects and calling into it. Ids 0 to 4 confirm or close a flow, and 5 and 6
 * open help links from dialog fragments. The id and target must be paired correctly at
 * construction, since a mismatched target fails its cast with a ClassCastException only when
 * clicked.
 */
package clicks

import analytics.bridge.AnalyticsEvent
import android.view.View
import com.britelio.R
import com.britelio.ui.mivator.pulse.manualdetails.ClaimPulseManualDetailsFragment
import com.britelio.ui.mivator.pulse.reboot.ClaimPulseRebootFragment
import com.britelio.ui.mivator.selectstation.SelectStationTypeActivity
import com.britelio.ui.mivator.wifi.ClaimWifiActivity
import com.britelio.ui.mivator.wifi.manualdetails.ClaimWifiManualDetailsFragment
import com.britelio.ui.components.ProPromotionDialogFragment
import com.britelio.ui.components.StationHealthExplanationDialogFragment

class ActionClickListener(val actionId: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionId) {
            0 -> (target as ClaimPulseManualDetailsFragment).done()
            1 -> (target as ClaimPulseRebootFragment).viewModel.successfulReboot()
            2 -> (target as SelectStationTypeActivity).finish()
            3 -> (target as ClaimWifiActivity).finish()
            4 -> (target as ClaimWifiManualDetailsFragment).done()
            5 -> {
                (target as ProPromotionDialogFragment).apply {
                    // The learn-more action is tracked before the link opens, tagged with the
                    // promotion as its item id.
                    analytics.trackUserAction(
                        AnalyticsEvent.LEARN_MORE.getValue(),
                        arrayOf(Pair(
                            "item_id",
                            AnalyticsEvent.PRO_PROMOTION.getValue()
                        )),
                        type = null
                    )
                    navigator.goToURL(
                        requireContext(),
                        getString(R.string.learn_more_pro_url)
                    )
                }
            }

            6 -> {
                (target as StationHealthExplanationDialogFragment).apply {
                    navigator.goToURL(
                        requireContext(),
                        getString(R.string.help_healthiness_article_url)
                    )
                }
            }

            // Id 7 and every unmatched id share this path, so the target must be a function with
            // no parameters.
            7 -> (target as () -> Unit).invoke()
            else -> (target as () -> Unit).invoke()
        }

    }
}
