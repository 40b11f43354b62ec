package com.britelio.ui.rewardslist

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.doOnLayout
import androidx.core.widget.NestedScrollView
import app.sqlite.TaskInvoker
import app.ui.BaseActivity
import com.britelio.R
import com.britelio.ui.common.TimelineReward
import com.britelio.ui.rewardboosts.RewardBoostActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import rewards.RewardsViewModel
import ui.wallet.ResourceStatus
import uistate.RewardTimelineType

/**
 * A station's rewards timeline (extra: device_id), a page at a time as it scrolls to its end or while
 * its rows don't fill the screen, then its end; its empty text when it has none; a day opens its boost.
 */
class RewardsListActivity : BaseActivity() {
    val model: RewardsViewModel by viewModel()
    val deviceId: String get() = intent.getStringExtra("device_id").orEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rewards_list)
        val status = requireViewById<TextView>(R.id.statusText)
        val scroll = requireViewById<NestedScrollView>(R.id.rewardsScroll)
        scroll.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { view, _, _, _, _ -> if (!view.canScrollVertically(1)) nextPage() }
        )
        model.onRewards.observe(this) { rewards ->
            show(rewards)
            requireViewById<View>(R.id.rewardRows).doOnLayout { if (!scroll.canScrollVertically(1)) nextPage() }
        }
        model.onPageState.observe(this) {
            status.text = if (it.status == ResourceStatus.LOADING) getString(R.string.loading) else it.message
        }
        if (model.rewards.isEmpty()) nextPage()
    }

    /** The next page while more may come, or the end of a timeline with rewards once they are all in; none while one loads. */
    private fun nextPage() {
        if (model.isLoadingPage) return
        val end = !model.hasNextPage && model.rewards.lastOrNull()?.type != RewardTimelineType.DATA
        if (!end) TaskInvoker(27, this)()
    }

    private fun show(rewards: List<TimelineReward>) {
        val rows = requireViewById<LinearLayout>(R.id.rewardRows)
        rows.removeAllViews()
        requireViewById<View>(R.id.rewardsEmpty).visibility = if (rewards.isEmpty() && !model.hasNextPage) View.VISIBLE else View.GONE
        rewards.forEach { row ->
            rows.addView(TextView(this).apply {
                minHeight = resources.getDimensionPixelSize(R.dimen.reward_row_height)
                if (row.type == RewardTimelineType.END_OF_LIST) setText(R.string.rewards_end_of_list)
                else {
                    text = getString(R.string.reward_row, row.data?.timestamp, row.data?.total)
                    setOnClickListener {
                        startActivity(Intent(this@RewardsListActivity, RewardBoostActivity::class.java).putExtra("device_id", deviceId))
                    }
                }
            })
        }
    }
}
