/*
 * A ViewModel for one UIDevice, built from the Onboarding, Settings and Theme domain objects plus
 * a ResourceProvider, the analytics settings and a CoroutineContextProvider. All of them stay
 * public constructor properties.
 */
package deviceonboarding

import analytics.bridge.AppSettings
import androidx.lifecycle.ViewModel
import app.core.ResourceProvider
import com.britelio.ui.common.UIDevice
import coroutines.CoroutineContextProvider
import domain.Onboarding
import domain.Settings
import domain.Theme

class DeviceOnboardingViewModel(
    val device: UIDevice,
    val onboarding: Onboarding,
    val settings: Settings,
    val theme: Theme,
    val resources: ResourceProvider,
    val analytics: AppSettings,
    val dispatchers: CoroutineContextProvider
) : ViewModel()
