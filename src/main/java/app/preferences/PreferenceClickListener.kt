/*
 * Implements three listener interfaces and switches on kind to decide what a preference does. For
 * changes, kind 8 sets the theme and every other kind stores an analytics opt-in. Clicks open
 * screens or websites, or a logout dialog for kind 10. The dialog's positive button is wired to a
 * second instance whose onPositiveClick resets every analytics tracker, logs out through the user
 * repository and posts true to loggedOut. Several branches call getString or requireActivity,
 * which need the fragment attached.
 */
package app.preferences

import analytics.bridge.AnalyticsEvent
import android.content.Intent
import androidx.lifecycle.viewModelScope
import androidx.preference.Preference
import model.CustomParam
import app.britelio.domain.AnalyticsPreferencesImpl
import app.britelio.domain.UserRepositoryImpl
import app.ui.dialog.ActionDialogBuilder
import navigation.DeepLinkNavigator
import app.ui.ActionDialogListener
import app.usecases.SettingsUseCaseImpl
import app.usecases.UserUseCaseImpl
import com.britelio.R
import com.britelio.ui.deleteaccount.DeleteAccountActivity
import com.britelio.ui.preferences.PreferenceFragment
import com.britelio.ui.resetpassword.ResetPasswordActivity
import java.io.Serializable
import kotlinx.coroutines.launch

// Handles preference changes, preference clicks and the dialog's positive action; kind selects the preference.
class PreferenceClickListener(val fragment: PreferenceFragment, val kind: Int) :
    Preference.OnPreferenceChangeListener,
    ActionDialogListener,
    Preference.OnPreferenceClickListener {
    override fun onPreferenceChange(
        preference: Preference,
        newValue: Any?
    ): Boolean {
        when (this.kind) {
            8 -> {
                val themeSetting = fragment.themeSetting
                // toString() turns a null value into the text "null", which is then stored as the
                // theme.
                val theme = newValue.toString()
                themeSetting.setValue(theme)
                return true
            }
            else -> {
                val vm = fragment.viewModel
                // The cast throws for a null or non-Boolean value.
                val optIn = newValue as Boolean
                // The stored opt-in is written before the live analytics switch, and both receive
                // the same value.
                val prefs = (vm.settingsUseCase as SettingsUseCaseImpl).repository as AnalyticsPreferencesImpl
                prefs.setAnalyticsOptIn(optIn)
                vm.analytics.setEnabled(optIn)
                return true
            }
        }
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        when (kind) {
            6 -> fragment.navigator.openFromScreen(fragment.context, AnalyticsEvent.SETTINGS.value)
            10 -> {
                val title = fragment.getString(R.string.logout_dialog_title)
                val description = fragment.getString(R.string.logout_dialog_message)
                val dialog = ActionDialogBuilder(
                    title = title,
                    message = description,
                    negative = fragment.getString(R.string.action_cancel)
                )

                val positiveText = fragment.getString(R.string.action_logout)
                // onPositiveClick ignores kind, so any instance would run the logout. This one is
                // built with kind 3, while the clicked instance keeps kind 10.
                val positiveListener = PreferenceClickListener(fragment, 3)
                dialog.positive = positiveText
                dialog.onPositiveClick = positiveListener::onPositiveClick
                // requireActivity throws if the fragment is no longer attached when the click
                // arrives.
                dialog.build().show(fragment.requireActivity())
            }
            0 -> {
                val context = fragment.context
                // With no context the click still counts as handled, but nothing opens.
                if (context != null) {
                    // CLEAR_TOP together with SINGLE_TOP reuses an instance already on the back
                    // stack instead of stacking a second copy.
                    context.startActivity(
                        Intent(context, DeleteAccountActivity::class.java)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    )
                }
            }
            2 -> {
                // Each website branch sends its analytics event before opening the page, so the
                // event is logged even if opening throws.
                fragment.analytics
                    .trackEvent(AnalyticsEvent.PRIVACY_POLICY.value, emptyArray<CustomParam<*, *>>(), null)
                val navigator: DeepLinkNavigator = fragment.navigator
                val context = fragment.context
                val url = fragment.getString(R.string.privacy_policy_url)
                navigator.openWebsite(context, url)
            }
            1 -> {
                fragment.analytics
                    .trackEvent(AnalyticsEvent.TERMS_OF_USE.value, emptyArray<CustomParam<*, *>>(), null)
                val navigator: DeepLinkNavigator = fragment.navigator
                val context = fragment.context
                val url = fragment.getString(R.string.terms_of_use_url)
                navigator.openWebsite(context, url)
            }
            4 -> {
                fragment.analytics
                    .trackEvent(AnalyticsEvent.DOCUMENTATION.value, emptyArray<CustomParam<*, *>>(), null)
                val navigator: DeepLinkNavigator = fragment.navigator
                val context = fragment.context
                val url = fragment.getString(R.string.documentation_url)
                navigator.openWebsite(context, url)
            }
            5 -> {
                fragment.analytics.trackEvent(AnalyticsEvent.ANNOUNCEMENTS.value, emptyArray<CustomParam<*, *>>(), null)
                val navigator: DeepLinkNavigator = fragment.navigator
                val context = fragment.context
                val url = fragment.getString(R.string.announcements_url)
                navigator.openWebsite(context, url)
            }
            7 -> {
                fragment.analytics.trackEvent(AnalyticsEvent.USER_RESEARCH_PANEL.value, emptyArray<CustomParam<*, *>>(), null)
                val navigator: DeepLinkNavigator = fragment.navigator
                val context = fragment.context
                val url = fragment.getString(R.string.user_research_panel_url)
                navigator.openWebsite(context, url)
            }
            else -> {
                // Any kind not matched above, 3, 8 and 9 among them, opens the password reset
                // screen on click.
                val context = fragment.context
                if (context != null) {
                    context.startActivity(
                        Intent(context, ResetPasswordActivity::class.java)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    )
                }
            }
        }
        // Returning true for every kind marks the click as handled, so the preference runs no
        // default handling.
        return true
    }

    override fun onPositiveClick() {
        val vm = fragment.viewModel
        // launch returns at once. The reset, logout and post run later on vm.dispatcher within the
        // view model's scope.
        vm.viewModelScope.launch(vm.dispatcher) {
            // Every tracker's analytics data is reset before the repository logout runs.
            for (service in vm.analytics.trackers) {
                service.resetAnalyticsData()
            }
            ((vm.userUseCase as UserUseCaseImpl).repository as UserRepositoryImpl).logout()
            // postValue does not require the main thread, and observers see true only after logout
            // has returned.
            vm.loggedOut.postValue(true)
        }
    }
}
