package location

import analytics.bridge.AppSettings
import androidx.lifecycle.ViewModel
import app.core.LocationFetcher
import coroutines.CoroutineContextProvider
import domain.Location2

class LocationViewModel(
    val location: Location2,
    val analytics: AppSettings,
    val locationFetcher: LocationFetcher,
    val dispatchers: CoroutineContextProvider
) : ViewModel()
