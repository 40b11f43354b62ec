/*
 * Creates a view model for ClaimPulseActivity through Koin, using the activity's ViewModelStore,
 * default creation extras and Koin scope. Because the store is the activity's own, repeated calls
 * for the same class return the instance kept for that activity, including across configuration
 * changes. The two branches are identical except for the requested class. This lets the location
 * and claim steps share one activity-scoped instance of each view model.
 */
package app.mivator

import androidx.lifecycle.ViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import com.britelio.ui.mivator.pulse.ClaimPulseActivity
import app.claimlocation.ClaimLocationViewModel

/**
 * type 0 resolves ClaimDeviceViewModel; any other value resolves ClaimLocationViewModel.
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
                val scope = activity.getKoinScope()

                // No key is given, so the store holds one instance per class.
                resolveViewModel(
                    ClaimDeviceViewModel::class,
                    store, null,
                    extras,
                    null,
                    scope,
                    null
                )
            }
            else -> {
                val store = activity.viewModelStore
                val extras = activity.defaultViewModelCreationExtras
                val scope = activity.getKoinScope()

                resolveViewModel(
                    ClaimLocationViewModel::class,
                    store, null,
                    extras,
                    null,
                    scope,
                    null
                )
            }
        }
    }
}
