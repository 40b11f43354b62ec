/*
 * Reads the device and reward from the intent and builds a RewardDetailsViewModel through a lazy
 * ViewModelFactory. It then draws a Compose header and reward card from that model. Both the
 * card's action and the split extra open RewardSplitDialogFragment, which gets its
 * RewardDetailsViewModel through ActivityOwnerProducer.
 */
package com.britelio.ui.rewarddetails

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.content.IntentCompat
import app.mivator.injection.ViewModelFactory
import app.photo.PhotoGalleryAction
import app.rewarddetails.RewardDetailsParameters
import app.rewarddetails.RewardDetailsViewModel
import app.ui.BaseActivity
import app.ui.bindings.HeaderAction
import app.util.asComposable
import com.britelio.R
import com.britelio.data.models.Reward
import com.britelio.ui.common.UIDevice

/**
 * A reward's details (extras: device, reward): its day and total; tapped, or opened with the extra
 * split, they show how the station's rewards are split among its owners.
 */
class RewardDetailsActivity : BaseActivity() {
    /**
     * Both extras are reread on every access. A missing device extra gives an empty device.
     */
    val device: UIDevice get() = IntentCompat.getParcelableExtra(intent, "device", UIDevice::class.java) ?: UIDevice.empty()
    /**
     * The reward extra is required: reading this property without it throws NullPointerException.
     */
    val reward: Reward get() = IntentCompat.getParcelableExtra(intent, "reward", Reward::class.java)!!
    private val lazyModel = lazy(ViewModelFactory(this, RewardDetailsParameters(this), 2))
    val model: RewardDetailsViewModel get() = lazyModel.value as RewardDetailsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // made here, before the split sheet that shares it asks for it
        val model = model
        setContent {
            MaterialTheme {
                Surface {
                    Column(Modifier.padding(16.dp), Arrangement.spacedBy(16.dp)) {
                        // The header takes its name from the model's device, not from the device
                        // property above.
                        HeaderAction(model.device.getDefaultOrFriendlyName(), getString(R.string.rewards_title), null, 0).asComposable()()
                        PhotoGalleryAction(model.reward, true, arrayListOf(getString(R.string.reward_split_title)), { showSplit() }, 0)
                            .asComposable()()
                    }
                }
            }
        }
        // Only on first creation, because after recreation the fragment manager restores a sheet
        // that was open, and showing it again would add a second.
        if (savedInstanceState == null && intent.getBooleanExtra("split", false)) showSplit()
    }

    private fun showSplit() = RewardSplitDialogFragment().show(supportFragmentManager, "RewardSplitDialogFragment")
}
