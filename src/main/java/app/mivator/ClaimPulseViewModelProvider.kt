package app.mivator

import androidx.lifecycle.ViewModel
import app.util.AppUtils
import app.util.ViewModelResolver
import com.britelio.ui.mivator.pulse.ClaimPulseActivity
import com.britelio.ui.mivator.pulse.PulseViewModel

/**
 * type 0 resolves MivaTorViewModel; any other value resolves PulseViewModel.
 */
class ClaimPulseViewModelProvider(
    private val activity: ClaimPulseActivity,
    private val type: Int
) : Function0<ViewModel> {

    override fun invoke(): ViewModel {
        return when (type) {
            0 -> {
                val store = activity.viewModelStore
                val extras = activity.defaultViewModelCreationExtras
                val scope = AppUtils.getKoinScope(activity)

                // Store, extras and Koin scope are read from the activity on each call, so both
                // branches share the same owner.
                ViewModelResolver.resolveViewModel(
                    MivaTorViewModel::class,
                    store,
                    extras,
                    null,
                    scope,
                    null
                )
            }
            else -> {
                val store = activity.viewModelStore
                val extras = activity.defaultViewModelCreationExtras
                val scope = AppUtils.getKoinScope(activity)

                ViewModelResolver.resolveViewModel(
                    PulseViewModel::class,
                    store,
                    extras,
                    null,
                    scope,
                    null
                )
            }
        }
    }
}
