/*
 * Registers the app's view model definitions with Koin, one group per module id, so a screen can
 * request its view model from the container. invoke picks a block by id. Most definitions pass an
 * index, the resolving scope and the request's parameters to ViewModelCreator and cast the result
 * to the declared type. An index paired with the wrong type therefore compiles, but fails with a
 * ClassCastException when that view model is first requested. The remaining view models are built
 * by their constructors, with dependencies taken from the container by get() and caller-supplied
 * values by it.get().
 */
package app.di

import account.AccountViewModel
import accountedit.AccountEditViewModel
import accountsettings.AccountSettingsViewModel
import app.startup.StartupViewModel
import app.state.PlaceSearchViewModel
import cell.CellViewModel
import com.britelio.ui.devicehistory.HistoryViewModel
import cellinfo.CellInfoViewModel
import celllist.CellListViewModel
import app.devicedetails.DeviceDetailsViewModel
import app.devicesettings.DeviceInfoViewModel
import coroutines.CoroutineContextProvider
import devicenotifications.DeviceNotificationsViewModel
import deviceonboarding.DeviceOnboardingViewModel
import devicerewards.DeviceRewardsViewModel
import devices.DevicesViewModel
import devicesettings.DeviceSettingsViewModel
import explorer.ExplorerViewModel
import leaderboard.LeaderboardViewModel
import leaderboardentry.LeaderboardEntryViewModel
import location.LocationViewModel
import preferences.PreferencesViewModel
import profile.ProfileViewModel
import rewardlist.RewardListViewModel
import rewards.RewardsViewModel
import settings.SettingsViewModel
import theme.ThemeViewModel
import updates.UpdatesViewModel
import selectstation.SelectStationViewModel
import app.claimlocation.ClaimLocationViewModel
import app.heliumresult.HeliumResultViewModel
import app.mivator.ClaimDeviceViewModel
import app.mivator.injection.ClaimWifiScanViewModel
import app.ui.heliumota.HeliumOtaViewModel
import britelio.photos.upload.PhotoUploadViewModel
import com.britelio.ui.photoverification.gallery.PhotoGalleryViewModel
import kotlinx.coroutines.Dispatchers
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import ui.login.LoginViewModel
import app.deleteaccount.DeleteAccountViewModel
import app.preferences.PreferenceViewModel
import com.britelio.ui.connectwallet.ConnectWalletViewModel
import com.britelio.ui.deviceeditlocation.DeviceEditLocationViewModel
import com.britelio.ui.deeplinkrouter.DeepLinkRouterViewModel
import com.britelio.ui.rewardsclaim.RewardsClaimViewModel
import app.rewarddetails.RewardDetailsViewModel

/**
 * Fills one of KoinModules' modules with view models, each built by [ViewModelCreator]: 0 selectors
 * 0-5, 1 selectors 6-11, 24 selectors 12-17, 27 selectors 18-23, the account editor, the login
 * screen's, the claim, scan and firmware update view models and the settings, delete account,
 * rewards claim, deep-link router and wallet ones; module 0 also holds the explorer's
 * search view model, built directly.
 */
class ModuleConfigurator(val id: Int) : (Module) -> Unit {
    override fun invoke(module: Module) {
        // There is no else branch, so any id other than 0, 1, 24 or 27 leaves the module unchanged
        // and raises no error.
        when (id) {
            0 -> module.apply {
                // viewModel keeps one instance per ViewModelStoreOwner. Here this is the Koin
                // scope and it holds the parameters given at the request; both go to the creator
                // unchanged.
                viewModel { ViewModelCreator(0)(this, it) as StartupViewModel }
                viewModel { ViewModelCreator(1)(this, it) as CellViewModel }
                viewModel { ViewModelCreator(2)(this, it) as DeviceRewardsViewModel }
                viewModel { ViewModelCreator(3)(this, it) as RewardListViewModel }
                viewModel { ViewModelCreator(4)(this, it) as RewardsViewModel }
                viewModel { ViewModelCreator(5)(this, it) as ExplorerViewModel }
                viewModel { PlaceSearchViewModel(get(), get(), get(), get()) }
            }
            1 -> module.apply {
                viewModel { ViewModelCreator(6)(this, it) as DevicesViewModel }
                viewModel { ViewModelCreator(7)(this, it) as DeviceSettingsViewModel }
                viewModel { ViewModelCreator(8)(this, it) as CellInfoViewModel }
                viewModel { ViewModelCreator(9)(this, it) as LeaderboardEntryViewModel }
                viewModel { ViewModelCreator(10)(this, it) as DeviceOnboardingViewModel }
                viewModel { ViewModelCreator(11)(this, it) as DeviceDetailsViewModel }
                // The first argument comes from the request's parameters, so the caller must pass
                // it. The last argument is the provider's io context, which the view model
                // receives instead of choosing its own.
                viewModel { DeviceInfoViewModel(it.get(), get(), get(), get(), get(), get(), get(), get<CoroutineContextProvider>().io) }
                viewModel { HistoryViewModel(it.get(), get(), get()) }
                // Both arguments come from the request's parameters, so requesting this view model
                // without two parameters fails when it is created.
                viewModel { PhotoGalleryViewModel(it.get(), it.get()) }
                // inject() hands over a Lazy, so that dependency is resolved on first use inside
                // the view model rather than while the view model is being created.
                viewModel { PhotoUploadViewModel(it.get(), it.get(), inject(), get(), get(), get()) }
            }
            24 -> module.apply {
                viewModel { ViewModelCreator(12)(this, it) as PreferencesViewModel }
                viewModel { ViewModelCreator(13)(this, it) as LeaderboardViewModel }
                viewModel { ViewModelCreator(14)(this, it) as DeviceNotificationsViewModel }
                viewModel { ViewModelCreator(15)(this, it) as SelectStationViewModel }
                viewModel { ViewModelCreator(16)(this, it) as CellListViewModel }
                viewModel { ViewModelCreator(17)(this, it) as ProfileViewModel }
            }
            27 -> module.apply {
                viewModel { ViewModelCreator(18)(this, it) as UpdatesViewModel }
                viewModel { ViewModelCreator(19)(this, it) as AccountViewModel }
                viewModel { ViewModelCreator(20)(this, it) as ThemeViewModel }
                viewModel { ViewModelCreator(21)(this, it) as SettingsViewModel }
                viewModel { ViewModelCreator(22)(this, it) as AccountSettingsViewModel }
                viewModel { ViewModelCreator(23)(this, it) as LocationViewModel }
                // Index 99 does not continue this block's 18 to 23 run; keep it as it stands when
                // changing the other indexes.
                viewModel { ViewModelCreator(99)(this, it) as AccountEditViewModel }
                viewModel { LoginViewModel(get(), get()) }
                viewModel { PreferenceViewModel(get(), get(), get(), get<CoroutineContextProvider>().io) }
                viewModel { DeleteAccountViewModel(get(), get(), get()) }
                viewModel { RewardsClaimViewModel(get()) }
                viewModel { RewardDetailsViewModel(it.get(), it.get(), get(), get(), get<CoroutineContextProvider>().io) }
                viewModel { DeepLinkRouterViewModel(get(), get()) }
                viewModel { ConnectWalletViewModel(get(), get<CoroutineContextProvider>().io) }
                viewModel { DeviceEditLocationViewModel(get(), get(), get<CoroutineContextProvider>().io) }
                viewModel { ClaimDeviceViewModel(get(), get(), get(), get()) }
                viewModel { ClaimLocationViewModel() }
                viewModel { HeliumResultViewModel(get(), get(), get(), get()) }
                // This passes Dispatchers.IO itself, not the CoroutineContextProvider io context
                // that the neighbouring definitions use, so replacing the provider does not change
                // where this view model's work runs.
                viewModel { ClaimWifiScanViewModel(get(), get(), get(), get(), Dispatchers.IO) }
                // p.get() takes the first constructor argument from the request's parameters; the
                // Boolean parameters are then read separately as flags.
                viewModel { p ->
                    // the extras' flags in order: ble_device_connected, needs_photo_verification
                    val flags = p.values.filterIsInstance<Boolean>()
                    // A missing flag counts as false. For parametersOf(device, true) the flags
                    // list is [true], so the first flag is true and the second false; with no
                    // Boolean parameter both are false.
                    HeliumOtaViewModel(p.get(), flags.getOrElse(0) { false }, flags.getOrElse(1) { false }, get(), get(), get(), get(), get())
                }
            }
        }
    }
}
