package app.preferences

import analytics.bridge.AppSettings
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.usecases.SettingsUseCaseImpl
import app.usecases.UserUseCaseImpl
import kotlinx.coroutines.CoroutineDispatcher

/** The settings screen's state: the analytics choice and signing out, which posts [loggedOut]. */
class PreferenceViewModel(
    val settingsUseCase: SettingsUseCaseImpl,
    val userUseCase: UserUseCaseImpl,
    val analytics: AppSettings,
    val dispatcher: CoroutineDispatcher
) : ViewModel() {
    val loggedOut = MutableLiveData<Boolean>()
}
