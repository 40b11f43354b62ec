package com.britelio.ui.rewardslist

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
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

/** A station's rewards timeline (extra: device_id), a page at a time as it scrolls to its end; a day opens its boost. */
class RewardsListActivity : BaseActivity() {
    val model: RewardsViewModel by viewModel()
    val deviceId: String get() = intent.getStringExtra("device_id").orEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rewards_list)
        val status = requireViewById<TextView>(R.id.statusText)
        requireViewById<NestedScrollView>(R.id.rewardsScroll).setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { view, _, _, _, _ -> if (!view.canScrollVertically(1)) TaskInvoker(27, this)() }
        )
        model.onRewards.observe(this) { show(it) }
        model.onPageState.observe(this) {
            status.text = if (it.status == ResourceStatus.LOADING) getString(R.string.loading) else it.message
        }
        if (model.rewards.isEmpty()) TaskInvoker(27, this)()
    }

    private fun show(rewards: List<TimelineReward>) {
        val rows = requireViewById<LinearLayout>(R.id.rewardRows)
        rows.removeAllViews()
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
