/*
 * A ViewModel built for one UIDevice from the Notifications use case, the analytics settings and a
 * CoroutineContextProvider.
 */
package devicenotifications

import analytics.bridge.AppSettings
import androidx.lifecycle.ViewModel
import com.britelio.ui.common.UIDevice
import coroutines.CoroutineContextProvider
import domain.Notifications

class DeviceNotificationsViewModel(
    val device: UIDevice,
    val notifications: Notifications,
    val analytics: AppSettings,
    val dispatchers: CoroutineContextProvider
) : ViewModel()
