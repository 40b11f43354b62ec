/*
 * Routes refresh, link-click and toolbar menu events from several screens through one listener
 * type: the integer id chosen at construction picks the branch, and each branch casts target to
 * the screen it expects before calling that screen's view model or navigator. Menu clicks ignore
 * id and treat target as a cell info screen. The target's real type must match what its id
 * selects, or the cast throws ClassCastException.
 */
package app.listeners

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.LinkClickListener
import com.britelio.R
import com.britelio.ui.analytics.AnalyticsOptInActivity
import com.britelio.ui.cellinfo.CellInfoActivity
import com.britelio.ui.devicedetails.current.CurrentFragment
import com.britelio.ui.devicedetails.forecast.ForecastFragment
import com.britelio.ui.devicedetails.rewards.RewardsFragment
import com.britelio.ui.devicehistory.HistoryActivity
import com.britelio.ui.devicehistory.HistoryChartsFragment
import com.britelio.ui.devicesettings.helium.DeviceSettingsHeliumActivity
import com.britelio.ui.devicesettings.wifi.DeviceSettingsWifiActivity
import com.britelio.ui.home.devices.DevicesFragment
import com.britelio.ui.home.profile.ProfileFragment
import com.britelio.ui.photoverification.PhotoVerificationInstructionsFragment

/**
 * Shared listener whose behaviour is selected by [id] and which acts on [target].
 */
class ListenerAdapter : SwipeRefreshLayout.OnRefreshListener, LinkClickListener, Toolbar.OnMenuItemClickListener {
    /**
     * Read only by onLinkClick and onRefresh; an unknown id reaches the else branch rather than
     * failing.
     */
    @JvmField
    val id: Int

    @JvmField
    val target: Any?

    constructor(id: Int, target: Any?) : super() {
        this.id = id
        this.target = target
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.getItemId()) {
            // Only the share item is handled: true marks it consumed, while any other item returns
            // false so the toolbar can pass it on.
            R.id.menu_share_info -> {
                val activity = this.target as CellInfoActivity
                val navigator = activity.getNavigatorService()
                // The shared text is the cell_share_text string formatted with the cell's index.
                val text = activity.getString(R.string.cell_share_text, activity.cell.index)
                navigator.share(activity, text)
                return true
            }

            else -> {
                return false
            }
        }
    }


    override fun onLinkClick(text: String?) {
        when (id) {
            // Id 6 opens from the activity. Any other id opens from the fragment's context.
            6 -> (this.target as AnalyticsOptInActivity).let {
                // A null text throws NullPointerException here, before any website is opened.
                it.getNavigatorService().openWebsite(it, text!!)
            }
            else -> (this.target as PhotoVerificationInstructionsFragment).let {
                it.navigator.openWebsite(it.context, text!!)
            }
        }
    }

    override fun onRefresh() {
        // Explicit ids are 1, 2, 3, 5, 7, 13 and 15; any other id, such as 4, is handled as the
        // profile screen.
        when (this.id) {
            1 -> {
                (this.target as CurrentFragment).viewModel().refresh()
            }

            2 -> {
                (this.target as ForecastFragment).viewModel().refresh()
            }

            3 -> {
                (this.target as RewardsFragment).viewModel().fetchRewards()
            }

            5 ->  {
                with(this.target as HistoryChartsFragment) {
                    // With no history host nothing is reloaded; otherwise the host must be a
                    // HistoryActivity, and load receives true.
                    historyHost?.let {
                        (it as HistoryActivity).viewModel.load(true)
                    }
                }
            }

            15 -> {
                with(this.target as DevicesFragment) {
                    viewModel().refresh()
                    parentViewModel().refresh()
                }
            }

            7 -> (this.target as DeviceSettingsHeliumActivity).let {
                // Both settings screens pass themselves to loadDeviceInfo as its argument.
                it.viewModel.loadDeviceInfo(it)
            }
            13 -> (this.target as DeviceSettingsWifiActivity).let {
                it.viewModel.loadDeviceInfo(it)
            }

            else -> {
                // The parent is refreshed before the fragment's own model. The id
                // 15 branch uses the reverse order.
                with(this.target as ProfileFragment) {
                    parentViewModel().refresh()
                    viewModel().refresh()
                }
            }
        }
    }
}
