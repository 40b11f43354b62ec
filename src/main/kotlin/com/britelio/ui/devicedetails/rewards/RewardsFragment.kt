/*
 * The fragment uses two models: the host DeviceDetailsActivity's model for the station id, and its
 * own DeviceRewardsViewModel from Koin, built with parameters from TaskInvoker(4, this). Each view
 * creation starts fetchRewards, and every onRewards emission drives both the spinner and the text.
 */
package com.britelio.ui.devicedetails.rewards

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.listeners.ListenerAdapter
import app.sqlite.TaskInvoker
import com.britelio.R
import com.britelio.ui.components.BaseFragment
import com.britelio.ui.devicedetails.DeviceDetailsActivity
import com.britelio.ui.rewardslist.RewardsListActivity
import devicerewards.DeviceRewardsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel
import org.koin.core.parameter.ParametersHolder
import ui.wallet.ResourceStatus

/** A station's rewards on its details screen: their total, pulled down to reload, and the way to their timeline. */
class RewardsFragment : BaseFragment() {
    /**
     * A getter, so the host activity is looked up on every read; reading it while detached throws.
     */
    val model get() = (requireActivity() as DeviceDetailsActivity).model

    @Suppress("UNCHECKED_CAST")
    private val rewardsModel: DeviceRewardsViewModel by koinViewModel(parameters = TaskInvoker(4, this) as () -> ParametersHolder)

    fun viewModel() = rewardsModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_section, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val refresh = view.requireViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        refresh.setOnRefreshListener(ListenerAdapter(3, this))
        with(view.requireViewById<Button>(R.id.sectionButton)) {
            setText(R.string.rewards_timeline)
            visibility = View.VISIBLE
            setOnClickListener {
                // The station id is read when the button is tapped, not when the view is built.
                startActivity(Intent(requireContext(), RewardsListActivity::class.java).putExtra("device_id", model.device.id))
            }
        }
        rewardsModel.onRewards.observe(viewLifecycleOwner) { resource ->
            refresh.isRefreshing = resource.status == ResourceStatus.LOADING
            view.requireViewById<TextView>(R.id.sectionText).text = when (resource.status) {
                // Null data counts as an empty list and gives a total of 0; totals of 1.5 and 2.25
                // give 3.75.
                ResourceStatus.SUCCESS -> getString(R.string.rewards_fragment_total, resource.data.orEmpty().sumOf { it.total })
                else -> resource.message
            }
        }
        // Runs on every view creation, so returning to this fragment loads the rewards again.
        rewardsModel.fetchRewards()
    }
}
