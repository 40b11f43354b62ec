package app.di

import account.AccountViewModel
import accountedit.AccountEditViewModel
import accountsettings.AccountSettingsViewModel
import analytics.bridge.AppSettings
import cell.CellViewModel
import cellinfo.CellInfoViewModel
import celllist.CellListViewModel
import com.britelio.ui.common.UIDevice
import coroutines.CoroutineContextProvider
import devicedetails.DeviceDetailsViewModel
import devicenotifications.DeviceNotificationsViewModel
import deviceonboarding.DeviceOnboardingViewModel
import devicerewards.DeviceRewardsViewModel
import devices.DevicesViewModel
import devicesettings.DeviceSettingsViewModel
import domain.Account2
import domain.Cell
import domain.Device2
import domain.Explorer
import domain.Leaderboard
import domain.Location2
import domain.Notifications
import domain.Onboarding
import domain.Profile
import domain.Rewards
import domain.Settings
import domain.Start
import domain.Theme
import domain.Updates
import domain.Widgets
import explorer.ExplorerViewModel
import leaderboard.LeaderboardViewModel
import leaderboardentry.LeaderboardEntryViewModel
import location.LocationViewModel
import preferences.PreferencesViewModel
import profile.ProfileViewModel
import rewardlist.RewardListViewModel
import rewards.RewardsViewModel
import app.core.LocationFetcher
import app.core.PreferenceStrings
import app.core.ResourceProvider
import settings.SettingsViewModel
import start.StartViewModel
import theme.ThemeViewModel
import updates.UpdatesViewModel
import widgets.WidgetsViewModel

/**
 * Creates the view model chosen by [selector], resolving its dependencies
 * from the scope in constructor order.
 */
class ViewModelCreator(private val selector: Int) : (Tc.a_2, Qc.a_2) -> Any {
    /**
     * The selector is fixed when the creator is built, so one instance always yields the same
     * view-model class. Every constructor argument comes from p1.
     */
    override operator fun invoke(p1: Tc.a_2, p2: Qc.a_2): Any {
        // Selectors 0 through 23 each map to one view model. Any other value, negative or above
        // 23, falls to the else branch and builds AccountEditViewModel rather than failing.
        // Renumbering a branch changes what every caller passing that number receives.
        return when (selector) {
            // Kotlin evaluates arguments left to right, so the lookups run in the listed order.
            // Each `as` throws ClassCastException if the result has another type. Casting a null
            // result to these non-null types also throws, and the view model is then never built.
            0 -> StartViewModel(
                p1.b(null, null, Start::class) as Start,
                p1.b(null, null, CoroutineContextProvider::class) as CoroutineContextProvider
            )
            1 -> CellViewModel(
                p1.b(null, null, Cell::class) as Cell,
                p1.b(null, null, ResourceProvider::class) as ResourceProvider,
                p1.b(null, null, AppSettings::class) as AppSettings,
                p1.b(null, null, CoroutineContextProvider::class) as CoroutineContextProvider
            )
            // List::class carries no element type, so the cast to List<*> only checks that some
            // list came back and never checks its elements. The Boolean is picked by its class
            // alone, with both other arguments null, and a null result fails the cast when it is
            // unboxed.
            2 -> DeviceRewardsViewModel(
                p1.b(null, null, UIDevice::class) as UIDevice,
                p1.b(null, null, List::class) as List<*>,
                p1.b(null, null, Boolean::class) as Boolean,
                p1.b(null, null, Rewards::class) as Rewards,
                p1.b(null, null, CoroutineContextProvider::class) as CoroutineContextProvider
            )
            // This branch uses the same UIDevice and List lookups as selector 2, with the same
            // erased List check.
            3 -> RewardListViewModel(
                p1.b(null, null, UIDevice::class) as UIDevice,
                p1.b(null, null, List::class) as List<*>,
                p1.b(null, null, Rewards::class) as Rewards,
                p1.b(null, null, ResourceProvider::class) as ResourceProvider,
                p1.b(null, null, AppSettings::class) as AppSettings,
                p1.b(null, null, CoroutineContextProvider::class) as CoroutineContextProvider
            )
            4 -> RewardsViewModel(
                p1.b(null, null, Rewards::class) as Rewards
            )
            5 -> ExplorerViewModel(
                p1.b(null, null, Explorer::class) as Explorer,
                p1.b(null, null, Cell::class) as Cell,
                p1.b(null, null, AppSettings::class) as AppSettings,
                p1.b(null, null, CoroutineContextProvider::class) as CoroutineContextProvider
            )
            6 -> DevicesViewModel(
                p1.b(null, null, Device2::class) as Device2,
                p1.b(null, null, AppSettings::class) as AppSettings,
                p1.b(null, null, CoroutineContextProvider::class) as CoroutineContextProvider
            )
            7 -> DeviceSettingsViewModel(
                p1.b(null, null, UIDevice::class) as UIDevice,
                p1.b(null, null, Settings::class) as Settings,
                p1.b(null, null, Theme::class) as Theme,
                p1.b(null, null, ResourceProvider::class) as ResourceProvider,
                p1.b(null, null, AppSettings::class) as AppSettings,
                p1.b(null, null, CoroutineContextProvider::class) as CoroutineContextProvider
            )
            // Selectors 1, 8 and 16 take the same four arguments in the same order. Only the
            // created class differs.
            8 -> CellInfoViewModel(
                p1.b(null, null, Cell::class) as Cell,
                p1.b(null, null, ResourceProvider::class) as ResourceProvider,
                p1.b(null, null, AppSettings::class) as AppSettings,
                p1.b(null, null, CoroutineContextProvider::class) as CoroutineContextProvider
            )
            // The String is chosen by its class alone, like every other argument here. Whatever
            // String p1 returns for String::class is used as is.
            9 -> LeaderboardEntryViewModel(
                p1.b(null, null, String::class) as String,
                p1.b(null, null, AppSettings::class) as AppSettings,
                p1.b(null, null, ResourceProvider::class) as ResourceProvider,
                p1.b(null, null, Leaderboard::class) as Leaderboard,
                p1.b(null, null, CoroutineContextProvider::class) as CoroutineContextProvider
            )
            10 -> DeviceOnboardingViewModel(
                p1.b(null, null, UIDevice::class) as UIDevice,
                p1.b(null, null, Onboarding::class) as Onboarding,
                p1.b(null, null, Settings::class) as Settings,
                p1.b(null, null, Theme::class) as Theme,
                p1.b(null, null, ResourceProvider::class) as ResourceProvider,
                p1.b(null, null, AppSettings::class) as AppSettings,
                p1.b(null, null, CoroutineContextProvider::class) as CoroutineContextProvider
            )
            // This branch does seven lookups, the most of any branch. A failing cast at any step
            // aborts the whole construction, and none of the earlier results is returned.
            11 -> DeviceDetailsViewModel(
                p1.b(null, null, UIDevice::class) as UIDevice,
                p1.b(null, null, AppSettings::class) as AppSettings,
                p1.b(null, null, ResourceProvider::class) as ResourceProvider,
                p1.b(null, null, Leaderboard::class) as Leaderboard,
                p1.b(null, null, Device2::class) as Device2,
                p1.b(null, null, Cell::class) as Cell,
                p1.b(null, null, CoroutineContextProvider::class) as CoroutineContextProvider
            )
            12 -> PreferencesViewModel(
                p1.b(null, null, PreferenceStrings::class) as PreferenceStrings,
                p1.b(null, null, ResourceProvider::class) as ResourceProvider
            )
            13 -> LeaderboardViewModel(
                p1.b(null, null, Leaderboard::class) as Leaderboard,
                p1.b(null, null, AppSettings::class) as AppSettings,
                p1.b(null, null, CoroutineContextProvider::class) as CoroutineContextProvider
            )
            14 -> DeviceNotificationsViewModel(
                p1.b(null, null, UIDevice::class) as UIDevice,
                p1.b(null, null, Notifications::class) as Notifications,
                p1.b(null, null, AppSettings::class) as AppSettings,
                p1.b(null, null, CoroutineContextProvider::class) as CoroutineContextProvider
            )
            15 -> WidgetsViewModel(
                p1.b(null, null, Widgets::class) as Widgets,
                p1.b(null, null, Cell::class) as Cell,
                p1.b(null, null, CoroutineContextProvider::class) as CoroutineContextProvider
            )
            16 -> CellListViewModel(
                p1.b(null, null, Cell::class) as Cell,
                p1.b(null, null, ResourceProvider::class) as ResourceProvider,
                p1.b(null, null, AppSettings::class) as AppSettings,
                p1.b(null, null, CoroutineContextProvider::class) as CoroutineContextProvider
            )
            17 -> ProfileViewModel(
                p1.b(null, null, Profile::class) as Profile,
                p1.b(null, null, CoroutineContextProvider::class) as CoroutineContextProvider
            )
            18 -> UpdatesViewModel(
                p1.b(null, null, Updates::class) as Updates
            )
            19 -> AccountViewModel(
                p1.b(null, null, Account2::class) as Account2,
                p1.b(null, null, ResourceProvider::class) as ResourceProvider,
                p1.b(null, null, CoroutineContextProvider::class) as CoroutineContextProvider
            )
            20 -> ThemeViewModel(
                p1.b(null, null, Theme::class) as Theme,
                p1.b(null, null, Settings::class) as Settings,
                p1.b(null, null, ResourceProvider::class) as ResourceProvider,
                p1.b(null, null, AppSettings::class) as AppSettings,
                p1.b(null, null, CoroutineContextProvider::class) as CoroutineContextProvider
            )
            21 -> SettingsViewModel(
                p1.b(null, null, Settings::class) as Settings,
                p1.b(null, null, ResourceProvider::class) as ResourceProvider,
                p1.b(null, null, AppSettings::class) as AppSettings,
                p1.b(null, null, CoroutineContextProvider::class) as CoroutineContextProvider
            )
            22 -> AccountSettingsViewModel(
                p1.b(null, null, Account2::class) as Account2,
                p1.b(null, null, ResourceProvider::class) as ResourceProvider,
                p1.b(null, null, AppSettings::class) as AppSettings,
                p1.b(null, null, CoroutineContextProvider::class) as CoroutineContextProvider
            )
            23 -> LocationViewModel(
                p1.b(null, null, Location2::class) as Location2,
                p1.b(null, null, AppSettings::class) as AppSettings,
                p1.b(null, null, LocationFetcher::class) as LocationFetcher,
                p1.b(null, null, CoroutineContextProvider::class) as CoroutineContextProvider
            )
            else -> AccountEditViewModel(
                p1.b(null, null, Account2::class) as Account2,
                p1.b(null, null, ResourceProvider::class) as ResourceProvider,
                p1.b(null, null, AppSettings::class) as AppSettings,
                p1.b(null, null, CoroutineContextProvider::class) as CoroutineContextProvider
            )
        }
    }
}
