/*
 * Shows a station line at once, then calls fetchBoost, whose resources arrive on onBoost. Each
 * resource's status drives the status text. Its data, when present, rebuilds the rows and reveals
 * the docs button.
 */
package com.britelio.ui.rewardboosts

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.sqlite.TaskInvoker
import app.ui.BaseActivity
import com.britelio.ui.common.UIBoost
import leaderboardentry.LeaderboardEntryViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder
import com.britelio.R
import ui.wallet.ResourceStatus

/**
 * A station's reward boost (extra: device_id); its view model gets the station's id (TaskInvoker kind 24):
 * its title, reward, score, description and details, and its docs link.
 */
class RewardBoostActivity : BaseActivity() {
    @Suppress("UNCHECKED_CAST")
    val model: LeaderboardEntryViewModel by viewModel(parameters = TaskInvoker(24, this) as () -> ParametersHolder)
    val navigator get() = getNavigatorService()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reward_boost)
        requireViewById<TextView>(R.id.sectionText).text = getString(R.string.reward_boost_station, model.id)
        val status = requireViewById<TextView>(R.id.statusText)
        model.onBoost.observe(this) {
            // Any status other than LOADING shows the resource's message; a null message clears
            // the text.
            status.text = if (it.status == ResourceStatus.LOADING) getString(R.string.loading) else it.message
            // Data is shown whatever the status, so a resource carrying both a message and data
            // shows both.
            it.data?.let { boost -> show(boost) }
        }
        model.fetchBoost()
    }

    private fun show(boost: UIBoost) {
        val rows = requireViewById<LinearLayout>(R.id.boostRows)
        // Clears the rows first, so each new boost replaces the previous rows instead of adding to
        // them.
        rows.removeAllViews()
        // A null title, score or description is dropped, the reward row is always there, and each
        // detail adds one label-and-value row. For example, a boost with no score and two details
        // gives five rows.
        listOfNotNull(
            boost.title, getString(R.string.reward_boost_reward, boost.actualReward),
            boost.boostScore?.let { getString(R.string.reward_boost_score, it) }, boost.boostDesc
        ).plus(boost.details.map { getString(R.string.info_row, it.label, it.value) })
            .forEach { rows.addView(TextView(this).apply { text = it }) }
        with(requireViewById<Button>(R.id.docsButton)) {
            // The button stays hidden until a boost has arrived.
            visibility = View.VISIBLE
            setOnClickListener { navigator.openWebsite(this@RewardBoostActivity, boost.docUrl) }
        }
    }
}
