/*
 * Inflates the rewards layout by hand, wraps its views in a RewardsLayoutBinding and redraws the
 * screen from each Resource that the view model's onRewards emits. fetchRewards runs once in
 * onCreate and again after a claim returns RESULT_OK. Each emission rewrites the status line and
 * the empty view. Only a non-empty success replaces both Compose contents. Detail screens get the
 * device, the reward and a split flag as intent extras.
 */
package com.britelio.ui.devicerewards

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import app.ui.BaseActivity
import app.ui.bindings.DualModeAction
import app.ui.bindings.HeaderAction
import app.ui.bindings.RewardAction
import app.ui.bindings.WalletCardAction
import app.util.asComposable
import com.britelio.R
import com.britelio.data.models.Reward
import com.britelio.ui.common.UIDevice
import com.britelio.ui.rewarddetails.RewardDetailsActivity
import com.britelio.ui.rewardsclaim.RewardsClaimActivity
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textview.MaterialTextView
import devicerewards.DeviceRewardsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ui.binding.RewardsLayoutBinding
import ui.wallet.Resource
import ui.wallet.ResourceStatus

/**
 * A station's rewards (extra: device): their total, each day's reward (opening its details, its
 * info button their split), and the claim of them, whose amount claimed shows before they reload.
 */
class DeviceRewardsActivity : BaseActivity() {
    /**
     * The typed getParcelableExtra(String) is deprecated on newer API levels, which is why the
     * warning is suppressed here.
     */
    @Suppress("DEPRECATION")
    val model: DeviceRewardsViewModel by viewModel {
        // A missing extra falls back to UIDevice.empty(), so the view model is still built. The
        // other two parameters are always an empty list and false.
        parametersOf(intent.getParcelableExtra<UIDevice>("device") ?: UIDevice.empty(), emptyList<Any>(), false)
    }
    lateinit var binding: RewardsLayoutBinding
    /**
     * Registered as a property initializer so that registration happens before the activity
     * starts, as registerForActivityResult requires.
     */
    val claimLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        // With no result data or no extra, claimed is 0.0, so the snackbar reports zero.
        val claimed = it.data?.getDoubleExtra("claimed_amount", 0.0) ?: 0.0
        showSnackbar(binding.contentView as ViewGroup, getString(R.string.rewards_claimed, claimed), null)
        // The rewards reload so that the total no longer includes what was just claimed.
        model.fetchRewards()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with a null parent, so the root becomes the content view as it is.
        val root = layoutInflater.inflate(R.layout.activity_device_rewards, null) as CoordinatorLayout
        // The arguments are positional, and nulls fill the slots this layout lacks. show() casts
        // iconView and progressView to ComposeView, so those slots must receive the two
        // ComposeViews or the casts throw.
        binding = RewardsLayoutBinding(
            null, null, null, root.findViewById(R.id.rewardsTitle), root.findViewById<NestedScrollView>(R.id.rewardsScroll),
            root.findViewById<LinearLayout>(R.id.rewardsContent), root.findViewById<ComposeView>(R.id.rewardsSummary), root,
            root.findViewById<MaterialToolbar>(R.id.rewardsToolbar), root.findViewById<MaterialTextView>(R.id.rewardsSubtitle), null,
            root.findViewById<ComposeView>(R.id.rewardsList), root.findViewById<MaterialTextView>(R.id.rewardsStatus), null,
            root.findViewById(R.id.rewardsEmpty)
        )
        // The binding is built before setContentView, and everything below reads views through it.
        setContentView(root)
        (binding.toolbarView as MaterialToolbar).title = model.device.getDefaultOrFriendlyName()
        binding.titleText.setText(R.string.rewards_title)
        binding.subtitleText.text = model.device.address
        // Bound to this activity's lifecycle, so emissions reach show() only while it is started.
        model.onRewards.observe(this) { show(it) }
        // The observer is registered before the first fetch, so the LOADING state it posts is
        // drawn.
        model.fetchRewards()
    }

    private fun show(resource: Resource<List<Reward>>) {
        // Null data is treated as an empty list, so the later size and sum checks never see null.
        val rewards = resource.data.orEmpty()
        // The status line shows the loading text, the error's message (which may be null) or
        // nothing on success.
        binding.statusText.text = when (resource.status) {
            ResourceStatus.LOADING -> getString(R.string.loading)
            ResourceStatus.ERROR -> resource.message
            ResourceStatus.SUCCESS -> null
        }
        // The empty view appears only for SUCCESS with no rewards. For example, SUCCESS with []
        // shows it, while ERROR with [] hides it.
        binding.emptyView.visibility = if (resource.status == ResourceStatus.SUCCESS && rewards.isEmpty()) View.VISIBLE else View.GONE
        // Loading, error and empty success all return here, so Compose content from an earlier
        // success stays on screen.
        if (resource.status != ResourceStatus.SUCCESS || rewards.isEmpty()) return
        (binding.iconView as ComposeView).setContent {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // The count is passed twice: once to choose the plural form, once as its format
                // argument.
                HeaderAction(getString(R.string.rewards_daily), resources.getQuantityString(R.plurals.rewards_days, rewards.size, rewards.size), null, 0)
                    .asComposable()()
                // Each reward's total is summed first and then converted to Float for display.
                DualModeAction(rewards.sumOf { it.total }.toFloat(), R.string.rewards_total, R.color.colorOnSurface, getString(R.string.rewards_unit), "", 0, 16)
                    .asComposable()()
                // The claim card launches through claimLauncher, so the claim screen's result
                // comes back to the callback above.
                WalletCardAction(0, 0) { claimLauncher.launch(Intent(this@DeviceRewardsActivity, RewardsClaimActivity::class.java)) }
                    .asComposable()()
            }
        }
        (binding.progressView as ComposeView).setContent {
            Column(Modifier.padding(vertical = 12.dp), Arrangement.spacedBy(8.dp)) {
                // Each row's first callback opens the details, and its second opens them with the
                // split shown.
                rewards.forEach { RewardAction(it, true, { openDetails(it, false) }, { openDetails(it, true) }, 0, 0).asComposable()() }
            }
        }
    }

    /** The [reward]'s details, with its split shown straight away when [split]. */
    private fun openDetails(reward: Reward, split: Boolean) = startActivity(
        Intent(this, RewardDetailsActivity::class.java).putExtra("device", model.device).putExtra("reward", reward).putExtra("split", split)
    )
}
