/*
 * Acts as a no-argument function in which kind picks how owner is cast and what comes back: the
 * hosting activity, a Koin-resolved view model or ThemeSetting, or, in the last case, Unit after a
 * dialog's fields are filled from its arguments.
 */
package app.claim2

import androidx.core.os.BundleCompat
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel
import android.os.Build
import android.os.Parcelable
import analytics.bridge.ScreenInfo
import app.mivator.ClaimDeviceViewModel as ClaimWifiViewModel
import app.core.BuildInfo
import app.core.ThemeSetting
import com.britelio.ui.mivator.pulse.reboot.ClaimPulseRebootFragment
import com.britelio.ui.mivator.wifi.ClaimWifiActivity
import com.britelio.ui.mivator.wifi.connectwifi.ClaimWifiConnectWifiFragment
import com.britelio.ui.components.BaseMapFragment
import com.britelio.ui.components.MessageDialogFragment

class DeferredProvider(
    val kind: Int,
    val owner: Any,
) : Function0<Any?> {
    /**
     * Call this only once owner is attached, since requireActivity and requireArguments throw
     * IllegalStateException otherwise.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> (owner as ClaimPulseRebootFragment).requireActivity()
            1 -> {
                val activity = owner as ClaimWifiActivity
                val viewModelStore = activity.viewModelStore
                val extras = activity.defaultViewModelCreationExtras
                val scope = activity.getKoinScope()
                // With no qualifier or key, the activity's store hands back one shared instance on
                // repeated calls.
                resolveViewModel(ClaimWifiViewModel::class, viewModelStore, null, extras, null, scope, null)
            }
            2 -> (owner as ClaimWifiConnectWifiFragment).requireActivity()
            3 -> (owner as BaseMapFragment).getKoinScope().get<ThemeSetting>(ThemeSetting::class, null, null)
            else -> run { // args
                val owner = owner as MessageDialogFragment
                val arguments = owner.requireArguments()
                // A missing key leaves the field null.
                owner.title = arguments.getString("title", null)
                owner.message = arguments.getString("message", null)
                owner.htmlMessage = arguments.getString("html_message", null)
                owner.readMoreUrl = arguments.getString("read_more_url", null)
                // API 33 and up use the typed BundleCompat getter, while older versions cast the
                // untyped result, which gives null for any other type.
                owner.analyticsScreen = if (BuildInfo.sdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                    BundleCompat.getParcelable(arguments, "analytics_screen", ScreenInfo::class.java)
                } else {
                    arguments.getParcelable<Parcelable>("analytics_screen") as? ScreenInfo
                }
            }
        }
    }
}
