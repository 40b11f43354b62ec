package location

import analytics.bridge.AppSettings
import androidx.lifecycle.ViewModel
import app.core.LocationFetcher
import coroutines.CoroutineContextProvider
import domain.LocationUseCase

class LocationViewModel(
    val location: LocationUseCase,
    val analytics: AppSettings,
    val locationFetcher: LocationFetcher,
    val dispatchers: CoroutineContextProvider
) : ViewModel()
