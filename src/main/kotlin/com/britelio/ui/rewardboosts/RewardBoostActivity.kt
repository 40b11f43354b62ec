package com.britelio.ui.rewardboosts

import android.os.Bundle
import android.widget.TextView
import app.sqlite.TaskInvoker
import app.ui.BaseActivity
import leaderboardentry.LeaderboardEntryViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder
import com.britelio.R

/** A station's reward boost (extra: device_id); its view model gets the station's id (TaskInvoker kind 24). */
class RewardBoostActivity : BaseActivity() {
    @Suppress("UNCHECKED_CAST")
    val model: LeaderboardEntryViewModel by viewModel(parameters = TaskInvoker(24, this) as () -> ParametersHolder)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { id = R.id.sectionText; text = getString(R.string.reward_boost_station, model.id) })
    }
}
