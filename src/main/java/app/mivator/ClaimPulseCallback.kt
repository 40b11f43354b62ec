/*
 * Acts as a function object for ClaimPulseActivity whose behaviour is fixed by type. Type 0 takes
 * a Boolean and finishes the activity when it is true. Any other type takes an Int page count and,
 * when positive, advances the pager by that count, sets progress to the new index plus one, and
 * runs per-page steps. The casts on arg require the argument's runtime type to match the type
 * chosen here.
 */
package app.mivator

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.britelio.ui.mivator.pulse.ClaimPulseActivity
import app.claimlocation.ClaimLocationViewModel
import com.britelio.ui.common.setVisible

class ClaimPulseCallback(private val activity: ClaimPulseActivity, private val type: Int) : Function1<Any, Unit> {
    override fun invoke(arg: Any) {
        when (type) {
            0 -> {
                if (arg as Boolean) {
                    activity.finish()
                }
            }
            
            else -> {
                val data = arg as Int
                // Zero or negative counts change nothing.
                if (data > 0) {
                    // Scroll forward by the given number of pages
                    val binding = activity.binding
                    val viewPager = binding.pager as ViewPager2
                    // For example, from index 3 with data 1 the pager moves to 4, progress becomes
                    // 5, and the index-4 branch runs.
                    viewPager.currentItem = viewPager.currentItem + data
                    // Increase progress
                    (activity.binding.progress as LinearProgressIndicator).progress = viewPager.currentItem + 1
                    // Per screen additional logic
                    when (viewPager.currentItem) {
                        // Page index 4 notifies ClaimLocationViewModel; index 5 hides the app bar and
                        // progress and starts the claim.
                        4 ->
                            (activity.lazyLocationModel.value as ClaimLocationViewModel).onFourthPage.postValue(true)
                        5 -> {
                            (activity.binding.appBar as AppBarLayout).setVisible(false)
                            (activity.binding.progress as LinearProgressIndicator).setVisible(false)
                            // The location is read at the moment page 5 is reached, so it holds
                            // whatever the location view model has stored by then.
                            activity.model.claimDevice((activity.lazyLocationModel.value as ClaimLocationViewModel).location)
                        }
                    }
                }
            }
        }
    }
}
