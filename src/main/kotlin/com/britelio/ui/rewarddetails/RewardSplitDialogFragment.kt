/*
 * The sheet's view is a padded vertical LinearLayout. Once the view exists, the sheet observes the
 * view model's onSplit resource and rebuilds the rows on each update: a title, then either a
 * loading line, the error message, or one row per map entry. fetchSplit is called only after the
 * observer is attached.
 */
package com.britelio.ui.rewarddetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.activityowner.ActivityOwnerProducer
import app.mivator.injection.ViewModelFactory
import app.rewarddetails.RewardDetailsViewModel
import com.britelio.R
import com.britelio.ui.components.BaseBottomSheetDialogFragment
import ui.wallet.ResourceStatus

/** How a station's rewards are split among its owners: each owner's wallet and share, from its reward details' view model. */
class RewardSplitDialogFragment : BaseBottomSheetDialogFragment() {
    /**
     * The model comes from ViewModelFactory, given an ActivityOwnerProducer and 3.
     */
    private val lazyModel = lazy(ViewModelFactory(this, ActivityOwnerProducer(this), 3))
    val model: RewardDetailsViewModel get() = lazyModel.value as RewardDetailsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            val padding = resources.getDimensionPixelSize(R.dimen.padding_normal)
            setPadding(padding, padding, padding, padding)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val rows = view as LinearLayout
        // Observed with the view's lifecycle, so a recreated view does not keep the old observer.
        model.onSplit.observe(viewLifecycleOwner) { resource ->
            rows.removeAllViews()
            rows.addView(TextView(requireContext()).apply { setText(R.string.reward_split_title) })
            // Used as an expression, this when must cover every status, so adding a new
            // ResourceStatus value would fail to compile.
            val lines = when (resource.status) {
                ResourceStatus.LOADING -> listOf(getString(R.string.loading))
                // A null message gives one empty line rather than none.
                ResourceStatus.ERROR -> listOf(resource.message.orEmpty())
                // Each entry becomes an info_row of key and value. Null data leaves only the
                // title.
                ResourceStatus.SUCCESS -> resource.data.orEmpty().map { getString(R.string.info_row, it.key, it.value) }
            }
            lines.forEach { line -> rows.addView(TextView(requireContext()).apply { text = line }) }
        }
        // Runs on every view creation, so a recreated sheet fetches the split again.
        model.fetchSplit()
    }
}
