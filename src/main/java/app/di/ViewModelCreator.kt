/*
 * Maps an integer selector to one view-model class and builds it from Koin lookups.
 * ViewModelCreator is a function object from Scope and ParametersHolder to Any, the same shape as
 * a Koin definition function. Each call runs invoke, which picks a branch by the stored selector
 * and fetches every constructor argument with scope.get by class, with no qualifier and no
 * parameters. The result is typed Any, so the definition that uses this creator decides the type
 * callers see.
 */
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
import app.devicedetails.DeviceDetailsViewModel
import devicenotifications.DeviceNotificationsViewModel
import deviceonboarding.DeviceOnboardingViewModel
import devicerewards.DeviceRewardsViewModel
import devices.DevicesViewModel
import devicesettings.DeviceSettingsViewModel
import domain.AccountUseCase
import domain.Cell
import domain.UserDevicesUseCase
import domain.DeviceRepository
import domain.Explorer
import domain.Leaderboard
import domain.LocationUseCase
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
import app.core.ThemeSetting
import app.core.ResourceProvider
import settings.SettingsViewModel
import app.startup.StartupViewModel
import theme.ThemeViewModel
import updates.UpdatesViewModel
import selectstation.SelectStationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Creates the view model chosen by [selector], resolving its dependencies
 * from the scope in constructor order.
 */
class ViewModelCreator(private val selector: Int) : (Scope, ParametersHolder) -> Any {
    /**
     * The selector is fixed when the creator is built, so one instance always yields the same
     * view-model class. Every constructor argument comes from the scope.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Selectors 0 to 23 each name one class. Any other value, for example 24 or -1, falls to
        // the else branch and builds an AccountEditViewModel, so an out-of-range selector yields a
        // view model rather than an error.
        return when (selector) {
            // Koin throws if nothing is registered for a requested class, and the as cast throws
            // if the returned object has another type. Arguments are resolved left to right, so
            // earlier lookups, and any singletons they create, have already run when a later one
            // fails.
            0 -> StartupViewModel(
                scope.get(Start::class, null, null) as Start,
                scope.get(CoroutineContextProvider::class, null, null) as CoroutineContextProvider
            )
            // Branches 1, 8 and 16 request the same four types in the same order: Cell,
            // ResourceProvider, AppSettings, CoroutineContextProvider. A change to how any of
            // these is registered affects all three view models alike.
            1 -> CellViewModel(
                scope.get(Cell::class, null, null) as Cell,
                scope.get(ResourceProvider::class, null, null) as ResourceProvider,
                scope.get(AppSettings::class, null, null) as AppSettings,
                scope.get(CoroutineContextProvider::class, null, null) as CoroutineContextProvider
            )
            // List::class carries no element type, so this lookup receives whatever is registered
            // for List with no qualifier, and the cast to List<*> accepts any list; branch 3 makes
            // the same request. Boolean is fetched like any object and unboxed by the cast.
            2 -> DeviceRewardsViewModel(
                scope.get(UIDevice::class, null, null) as UIDevice,
                scope.get(List::class, null, null) as List<*>,
                scope.get(Boolean::class, null, null) as Boolean,
                scope.get(Rewards::class, null, null) as Rewards,
                scope.get(CoroutineContextProvider::class, null, null) as CoroutineContextProvider
            )
            // Uses the same UIDevice and List lookups as branch 2 but no Boolean, and adds
            // ResourceProvider and AppSettings, for six lookups in all.
            3 -> RewardListViewModel(
                scope.get(UIDevice::class, null, null) as UIDevice,
                scope.get(List::class, null, null) as List<*>,
                scope.get(Rewards::class, null, null) as Rewards,
                scope.get(ResourceProvider::class, null, null) as ResourceProvider,
                scope.get(AppSettings::class, null, null) as AppSettings,
                scope.get(CoroutineContextProvider::class, null, null) as CoroutineContextProvider
            )
            // Like branches 12 and 18, this branch asks for no CoroutineContextProvider; its only
            // argument is Rewards.
            4 -> RewardsViewModel(
                scope.get(Rewards::class, null, null) as Rewards
            )
            // Each cast fixes its argument's static type, so swapping two arguments of different
            // types here or in any branch fails to compile rather than failing at run time.
            5 -> ExplorerViewModel(
                scope.get(Explorer::class, null, null) as Explorer,
                scope.get(Cell::class, null, null) as Cell,
                scope.get(AppSettings::class, null, null) as AppSettings,
                scope.get(CoroutineContextProvider::class, null, null) as CoroutineContextProvider
            )
            // Branch 11 also requests UserDevicesUseCase, and both get whatever single unqualified
            // definition the scope holds for it.
            6 -> DevicesViewModel(
                scope.get(UserDevicesUseCase::class, null, null) as UserDevicesUseCase,
                scope.get(AppSettings::class, null, null) as AppSettings,
                scope.get(CoroutineContextProvider::class, null, null) as CoroutineContextProvider
            )
            // Branch 10 asks for this same list with Onboarding inserted after UIDevice, so a
            // registration change to Settings, Theme or the shared types reaches both.
            7 -> DeviceSettingsViewModel(
                scope.get(UIDevice::class, null, null) as UIDevice,
                scope.get(Settings::class, null, null) as Settings,
                scope.get(Theme::class, null, null) as Theme,
                scope.get(ResourceProvider::class, null, null) as ResourceProvider,
                scope.get(AppSettings::class, null, null) as AppSettings,
                scope.get(CoroutineContextProvider::class, null, null) as CoroutineContextProvider
            )
            // Same four lookups as branch 1; the two differ only in the class built.
            8 -> CellInfoViewModel(
                scope.get(Cell::class, null, null) as Cell,
                scope.get(ResourceProvider::class, null, null) as ResourceProvider,
                scope.get(AppSettings::class, null, null) as AppSettings,
                scope.get(CoroutineContextProvider::class, null, null) as CoroutineContextProvider
            )
            // The String is chosen by its class alone, like every other argument here. Whatever
            // String the scope returns for String::class is used as is.
            9 -> LeaderboardEntryViewModel(
                scope.get(String::class, null, null) as String,
                scope.get(AppSettings::class, null, null) as AppSettings,
                scope.get(ResourceProvider::class, null, null) as ResourceProvider,
                scope.get(Leaderboard::class, null, null) as Leaderboard,
                scope.get(CoroutineContextProvider::class, null, null) as CoroutineContextProvider
            )
            // Seven lookups, second only to branch 11. UIDevice comes first here, as in branches
            // 2, 3, 7, 11 and 14.
            10 -> DeviceOnboardingViewModel(
                scope.get(UIDevice::class, null, null) as UIDevice,
                scope.get(Onboarding::class, null, null) as Onboarding,
                scope.get(Settings::class, null, null) as Settings,
                scope.get(Theme::class, null, null) as Theme,
                scope.get(ResourceProvider::class, null, null) as ResourceProvider,
                scope.get(AppSettings::class, null, null) as AppSettings,
                scope.get(CoroutineContextProvider::class, null, null) as CoroutineContextProvider
            )
            // This branch does nine lookups, the most of any branch. A failing cast at any step
            // aborts the whole construction, and none of the earlier results is returned.
            11 -> DeviceDetailsViewModel(
                scope.get(UIDevice::class, null, null) as UIDevice,
                scope.get(String::class, null, null) as String,
                scope.get(Boolean::class, null, null) as Boolean,
                scope.get(AppSettings::class, null, null) as AppSettings,
                scope.get(ResourceProvider::class, null, null) as ResourceProvider,
                scope.get(Settings::class, null, null) as Settings,
                scope.get(UserDevicesUseCase::class, null, null) as UserDevicesUseCase,
                scope.get(Cell::class, null, null) as Cell,
                scope.get(CoroutineContextProvider::class, null, null) as CoroutineContextProvider
            )
            // ThemeSetting is requested only in this branch, unlike Theme, which branches 7, 10
            // and 20 request.
            12 -> PreferencesViewModel(
                scope.get(ThemeSetting::class, null, null) as ThemeSetting,
                scope.get(ResourceProvider::class, null, null) as ResourceProvider
            )
            // Branch 9 also requests Leaderboard, after String, AppSettings and ResourceProvider.
            13 -> LeaderboardViewModel(
                scope.get(Leaderboard::class, null, null) as Leaderboard,
                scope.get(AppSettings::class, null, null) as AppSettings,
                scope.get(CoroutineContextProvider::class, null, null) as CoroutineContextProvider
            )
            // Notifications is requested only here; the other three types are shared with most
            // branches.
            14 -> DeviceNotificationsViewModel(
                scope.get(UIDevice::class, null, null) as UIDevice,
                scope.get(Notifications::class, null, null) as Notifications,
                scope.get(AppSettings::class, null, null) as AppSettings,
                scope.get(CoroutineContextProvider::class, null, null) as CoroutineContextProvider
            )
            // The only branch that asks for DeviceRepository.
            15 -> SelectStationViewModel(
                scope.get(DeviceRepository::class, null, null) as DeviceRepository,
                scope.get(Cell::class, null, null) as Cell,
                scope.get(CoroutineContextProvider::class, null, null) as CoroutineContextProvider
            )
            // The third branch with the Cell, ResourceProvider, AppSettings,
            // CoroutineContextProvider list of branches 1 and 8.
            16 -> CellListViewModel(
                scope.get(Cell::class, null, null) as Cell,
                scope.get(ResourceProvider::class, null, null) as ResourceProvider,
                scope.get(AppSettings::class, null, null) as AppSettings,
                scope.get(CoroutineContextProvider::class, null, null) as CoroutineContextProvider
            )
            // KoinModules registers one root-scope singleton for CoroutineContextProvider. With
            // that definition in force, this branch and every other that asks for the type get the
            // same instance.
            17 -> ProfileViewModel(
                scope.get(Profile::class, null, null) as Profile,
                scope.get(CoroutineContextProvider::class, null, null) as CoroutineContextProvider
            )
            // A single lookup, with no CoroutineContextProvider.
            18 -> UpdatesViewModel(
                scope.get(Updates::class, null, null) as Updates
            )
            // Unlike branch 22 and the else branch, which start with the same AccountUseCase and
            // ResourceProvider, this branch takes no AppSettings.
            19 -> AccountViewModel(
                scope.get(AccountUseCase::class, null, null) as AccountUseCase,
                scope.get(ResourceProvider::class, null, null) as ResourceProvider,
                scope.get(CoroutineContextProvider::class, null, null) as CoroutineContextProvider
            )
            // Theme, followed by the exact Settings, ResourceProvider, AppSettings,
            // CoroutineContextProvider list that branch 21 uses.
            20 -> ThemeViewModel(
                scope.get(Theme::class, null, null) as Theme,
                scope.get(Settings::class, null, null) as Settings,
                scope.get(ResourceProvider::class, null, null) as ResourceProvider,
                scope.get(AppSettings::class, null, null) as AppSettings,
                scope.get(CoroutineContextProvider::class, null, null) as CoroutineContextProvider
            )
            // Branch 20's list without Theme.
            21 -> SettingsViewModel(
                scope.get(Settings::class, null, null) as Settings,
                scope.get(ResourceProvider::class, null, null) as ResourceProvider,
                scope.get(AppSettings::class, null, null) as AppSettings,
                scope.get(CoroutineContextProvider::class, null, null) as CoroutineContextProvider
            )
            // Same four lookups as the else branch below, so the selector alone decides between
            // AccountSettingsViewModel and AccountEditViewModel.
            22 -> AccountSettingsViewModel(
                scope.get(AccountUseCase::class, null, null) as AccountUseCase,
                scope.get(ResourceProvider::class, null, null) as ResourceProvider,
                scope.get(AppSettings::class, null, null) as AppSettings,
                scope.get(CoroutineContextProvider::class, null, null) as CoroutineContextProvider
            )
            // LocationFetcher is requested only here, as the third of four arguments.
            23 -> LocationViewModel(
                scope.get(LocationUseCase::class, null, null) as LocationUseCase,
                scope.get(AppSettings::class, null, null) as AppSettings,
                scope.get(LocationFetcher::class, null, null) as LocationFetcher,
                scope.get(CoroutineContextProvider::class, null, null) as CoroutineContextProvider
            )
            else -> AccountEditViewModel(
                scope.get(AccountUseCase::class, null, null) as AccountUseCase,
                scope.get(ResourceProvider::class, null, null) as ResourceProvider,
                scope.get(AppSettings::class, null, null) as AppSettings,
                scope.get(CoroutineContextProvider::class, null, null) as CoroutineContextProvider
            )
        }
    }
}
