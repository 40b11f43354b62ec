/*
 * Inflates the settings from XML and attaches listeners by key. Clicks go to a
 * PreferenceClickListener with a kind per key; theme and analytics changes go to it as change
 * listeners; the notifications entry goes to a CallbackDispatcher. The fragment's dependencies
 * come lazily from FragmentDependencies by index. The account entry shows only when an auth token
 * is held, and the version row shows the package's version name. onResume re-syncs the
 * notifications switch each time the screen returns.
 */
package com.britelio.ui.preferences

import analytics.bridge.AppSettings
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModelStoreOwner
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import app.core.ThemeSetting
import app.deleteaccount.CallbackDispatcher
import app.preferences.FragmentDependencies
import app.preferences.PreferenceClickListener
import app.preferences.PreferenceViewModel
import com.britelio.R
import navigation.DeepLinkNavigator
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import weather.WeatherPrefs

/** The settings: units, theme, analytics, notifications, the account and the app's pages. */
class PreferenceFragment : PreferenceFragmentCompat() {
    val viewModel: PreferenceViewModel by viewModel(ownerProducer = { FragmentDependencies(this, 0)() as ViewModelStoreOwner })
    val navigator: DeepLinkNavigator by lazy { FragmentDependencies(this, 1)() as DeepLinkNavigator }
    val themeSetting: ThemeSetting by lazy { FragmentDependencies(this, 2)() as ThemeSetting }
    val analytics: AppSettings by lazy { FragmentDependencies(this, 3)() as AppSettings }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Must run first, because every lookup below throws if its key is absent from the inflated
        // XML.
        setPreferencesFromResource(R.xml.preferences, rootKey)
        // the kinds PreferenceClickListener handles a click of
        mapOf(
            R.string.key_delete_account to 0, R.string.key_terms_of_use to 1, R.string.key_privacy_policy to 2,
            R.string.key_documentation to 4, R.string.key_announcements to 5, R.string.key_contact_support to 6,
            R.string.key_user_research_panel to 7, R.string.key_change_password to 9, R.string.key_logout to 10
        ).forEach { (key, kind) -> preference(key).onPreferenceClickListener = PreferenceClickListener(this, kind) }
        // These are change listeners, not click listeners. Kind 9 is used both here, for
        // analytics, and above, for the change-password click.
        preference(R.string.preference_preference_screen_theme_key).onPreferenceChangeListener = PreferenceClickListener(this, 8)
        preference(R.string.preference_screen_analytics_key).onPreferenceChangeListener = PreferenceClickListener(this, 9)
        val notifications = preference(R.string.key_notifications)
        // The dispatcher receives the preference itself as well as the fragment.
        notifications.onPreferenceClickListener = CallbackDispatcher(1, notifications, this)
        // The account entry stays hidden unless getAuthToken returns a Right.
        preference(R.string.key_account).isVisible = get<WeatherPrefs>().getAuthToken().isRight()
        val context = requireContext()
        // Flags 0 request only the basic package info. A null versionName leaves the summary
        // empty.
        preference(R.string.key_app_version).summary = context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }

    /**
     * Rechecked on every resume, since the system setting may change while the screen is away. The
     * switch shows what the system allows, not a stored value.
     */
    override fun onResume() {
        super.onResume()
        (preference(R.string.key_notifications) as SwitchPreferenceCompat).isChecked =
            NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
    }

    /**
     * Looks a preference up by its string resource key. The !! makes a missing key throw
     * NullPointerException.
     */
    private fun preference(key: Int): Preference = findPreference(getString(key))!!
}
