package app.claim2

import O4.E_2
import O4.d5_2
import android.os.Build
import android.os.Parcelable
import app.analytics.ScreenInfo
import app.claimwifi.ClaimWifiViewModel
import app.core.BuildInfo
import app.core.PreferenceStrings
import com.britelio.ui.mivator.pulse.reboot.ClaimPulseRebootFragment
import com.britelio.ui.mivator.wifi.ClaimWifiActivity
import com.britelio.ui.mivator.wifi.connectwifi.ClaimWifiConnectWifiFragment
import com.britelio.ui.components.BaseMapFragment
import com.britelio.ui.components.MessageDialogFragment

/**
 * kind picks the cast made on owner, so a mismatched owner throws ClassCastException.
 */
class DeferredProvider(
    val kind: Int,
    val owner: Any,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> (owner as ClaimPulseRebootFragment).Y()
            1 -> {
                val activity = owner as ClaimWifiActivity
                val viewModelStore = activity.j()
                val extras = activity.h()
                val scope = E_2.b(activity)
                // The view model is resolved from the activity's own store and extras.
                d5_2.b(ClaimWifiViewModel::class, viewModelStore, extras, null, scope, null)
            }
            2 -> (owner as ClaimWifiConnectWifiFragment).Y()
            3 -> E_2.b(owner as BaseMapFragment).b(null, null, PreferenceStrings::class)
            else -> run { // args
                val owner = owner as MessageDialogFragment
                val arguments = owner.Z()
                // Missing argument keys leave the matching field null.
                owner.title = arguments.getString("title", null)
                owner.message = arguments.getString("message", null)
                owner.htmlMessage = arguments.getString("html_message", null)
                owner.readMoreUrl = arguments.getString("read_more_url", null)
                // From API 33 the typed lookup is used; older versions use a safe cast, so a value
                // of another type gives null.
                owner.analyticsScreen = if (BuildInfo.sdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                    d5_2.a(arguments, "analytics_screen", ScreenInfo::class.java)
                } else {
                    arguments.getParcelable<Parcelable>("analytics_screen") as? ScreenInfo
                }
            }
        }
    }
}
