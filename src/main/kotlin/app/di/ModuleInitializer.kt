/*
 * Registers the app's shared objects with Koin, one group per module id: formatters, resources and
 * theme, stored preferences and background work, analytics and data sources with the station link,
 * firmware update and weather database, and the use cases. A single definition keeps one instance
 * per container, built on first request unless marked createdAtStart. A factory definition builds
 * a new instance on every resolution. Each get() resolves an argument by type from whichever
 * loaded module defines it, so a missing definition fails only when resolved. An id with no branch
 * registers nothing.
 */
package app.di

import analytics.bridge.AnalyticsTracker
import analytics.bridge.AppSettings
import analytics.bridge.FirebaseAnalyticsTracker
import android.content.Context
import android.content.SharedPreferences
import android.icu.text.CompactDecimalFormat
import app.britelio.domain.AnalyticsPreferences
import app.britelio.domain.AnalyticsPreferencesImpl
import app.britelio.domain.DateRangeSource
import app.britelio.domain.ForecastRepositoryImpl
import app.britelio.domain.ForecastRepositoryWrapper
import app.britelio.domain.SettingsRepositoryImpl
import app.britelio.domain.WalletRepositoryImpl
import app.firmware.update.FirmwareUpdateManager
import app.firmware.update.FirmwareUpdateRepository
import app.firmware.update.Transport
import app.usecase.DeviceOtaUseCaseImpl
import app.weather.db.EntityBinder
import app.weather.db.WeatherDatabase
import converter.Converters
import app.usecases.ScanUseCase
import coroutines.OtaRepositoryImpl
import coroutines.DeviceCommander
import coroutines.BluetoothOtaUpdater
import coroutines.OtaRepository
import coroutines.OtaUpdater
import data.request.DefaultRequestHandler
import data.request.RequestHandler
import station.Station
import app.core.ThemeSetting
import app.core.ResourceProvider
import app.core.WidgetTypeResolver
import app.usecase.StartupUseCaseImpl
import androidx.work.WorkManager
import com.google.firebase.analytics.FirebaseAnalytics
import data.AlertDataSource
import data.AnalyticsStore
import data.AnalyticsStoreImpl
import data.DeviceDataSource
import data.ForecastLocalSource
import data.ForecastRemoteSource
import data.SettingsLocalSource
import data.SettingsRemoteSource
import data.SettingsStore
import data.StationRepositoryImpl
import data.UserDataSource
import data.WalletDataSource
import datasource.PreferencesDataSourceImpl
import domain.AccountUseCase
import domain.Cell
import domain.UserDevicesUseCase
import domain.Explorer
import domain.Leaderboard
import domain.LocationUseCase
import domain.Notifications
import domain.Onboarding
import domain.Profile
import domain.Rewards
import domain.Settings
import domain.Start
import domain.StationRepository
import domain.Theme
import domain.Updates
import domain.Widgets
import navigation.DeepLinkNavigator
import okhttp3.Cache
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import usecase.AuthUseCaseImpl
import app.britelio.domain.UserRepositoryImpl
import app.usecases.SettingsUseCaseImpl
import app.usecases.UserUseCaseImpl
import weather.WeatherPrefs
import java.text.DecimalFormat
import java.text.NumberFormat
import java.time.format.DateTimeFormatter

/**
 * Fills one of KoinModules' modules: 16 the formatters, 18 resources and the theme setting,
 * 24 the stored session and background work, 5 analytics, navigation, the data sources and the widget
 * type resolver, 14 the use cases.
 */
class ModuleInitializer(val id: Int) : (Module) -> Unit {
    override fun invoke(module: Module) {
        when (id) {
            16 -> module.apply {
                // ModuleDefinitions receives an index together with the scope and parameters, and
                // its result is cast to the declared type. An index paired with the wrong type
                // fails with a ClassCastException on first resolution.
                single { ModuleDefinitions(0)(this, it) as DateTimeFormatter }
                single { ModuleDefinitions(6)(this, it) as CompactDecimalFormat }
                single { ModuleDefinitions(7)(this, it) as NumberFormat }
                // Koin keys definitions by declared type and qualifier. This DecimalFormat is
                // found only with named("0.00"), and get<NumberFormat>() returns the instance
                // above, even though DecimalFormat extends NumberFormat.
                single(named("0.00")) { ModuleDefinitions(8)(this, it) as DecimalFormat }
            }
            18 -> module.apply {
                single { ModuleDefinitions(1)(this, it) as ResourceProvider }
                // createdAtStart builds this instance as soon as the Koin application starts
                // rather than on first request, so an error while building it shows at startup.
                single(createdAtStart = true) { ModuleDefinitions(2)(this, it) as ThemeSetting }
            }
            24 -> module.apply {
                // Both preference singles have the SharedPreferences type and differ only by
                // qualifier. An unqualified get() returns the PREFERENCES file; the named
                // qualifier returns the separate token file. Both files are private to the app.
                single { androidContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE) }
                single(named("PREFERENCES_AUTH_TOKEN")) {
                    androidContext().getSharedPreferences("PREFERENCES_AUTH_TOKEN", Context.MODE_PRIVATE)
                }
                single { ModuleDefinitions(3)(this, it) as WeatherPrefs }
                single { ModuleDefinitions(9)(this, it) as Cache }
                single { WorkManager.getInstance(androidContext()) }
            }
            5 -> module.apply {
                single { FirebaseAnalytics.getInstance(androidContext()) }
                // This is bound to the interface type, so it is found by get<AnalyticsTracker>()
                // and not as FirebaseAnalyticsTracker. Its argument is the FirebaseAnalytics
                // single just above.
                single<AnalyticsTracker> { FirebaseAnalyticsTracker(get()) }
                single { AppSettings(listOf(get())) }
                factory<AnalyticsStore> { AnalyticsStoreImpl(get()) }
                factory<AnalyticsPreferences> { AnalyticsPreferencesImpl(get()) }
                single { DeepLinkNavigator() }
                factory { AlertDataSource(get()) }
                factory { DeviceDataSource(get(), get()) }
                factory { UserDataSource(get(), get(), get()) }
                factory { UserRepositoryImpl(get()) }
                factory { WalletDataSource(get()) }
                factory { SettingsLocalSource(get()) }
                factory { SettingsRemoteSource(get()) }
                factory { SettingsStore(get()) }
                factory { ForecastRemoteSource(get()) }
                factory { ForecastLocalSource(get()) }
                factory { WalletRepositoryImpl(get()) }
                factory { SettingsRepositoryImpl(get(), get(), get()) }
                factory { ForecastRepositoryImpl(get()) }
                factory { ForecastRepositoryWrapper(get()) }
                // Resolves the container's StationRepositoryImpl definition and keeps that first
                // instance as the only StationRepository, even if StationRepositoryImpl itself is
                // built per request.
                single<StationRepository> { get<StationRepositoryImpl>() }
                factory { PreferencesDataSourceImpl(get()) }
                factory { WidgetTypeResolver(get(), androidContext()) }
                // One Station serves as the Transport for the whole container, so every component
                // that resolves Transport, such as the firmware update repository below, shares
                // one link and its connection state.
                single<Transport> { Station() }
                factory { DeviceCommander(get()) }
                factory<RequestHandler> { DefaultRequestHandler(get<DeviceCommander>(), get()) }
                // The repository is built inline and not registered, so only this manager holds
                // it.
                single { FirmwareUpdateManager(androidContext(), FirmwareUpdateRepository(get())) }
                factory<OtaUpdater> { BluetoothOtaUpdater(get()) }
                factory<OtaRepository> { OtaRepositoryImpl(get()) }
                // One database per container, with the type converter handed over as an instance
                // before build. The DAO factory below reads from it.
                single {
                    EntityBinder.buildDatabase(androidContext(), WeatherDatabase::class.java, WeatherDatabase.NAME)
                        .addTypeConverter(Converters()).build()
                }
                factory { get<WeatherDatabase>().hourlyHistoryDao() }
                factory { DateRangeSource(get(), get()) }
            }
            14 -> module.apply {
                factory<Start> { StartupUseCaseImpl(get(), get(), get(), get()) }
                factory { Cell(get()) }
                factory { UserDevicesUseCase(get()) }
                factory { Explorer(get()) }
                factory { Leaderboard(get()) }
                factory { LocationUseCase(get()) }
                factory { Notifications(get()) }
                factory { Onboarding(get()) }
                factory { Profile(get()) }
                factory { Rewards(get()) }
                factory { Settings(get()) }
                factory { Theme(get()) }
                factory { Updates(get()) }
                factory { Widgets(get()) }
                factory { AccountUseCase(get()) }
                factory { AuthUseCaseImpl(get(), get()) }
                factory { DeviceOtaUseCaseImpl(get(), get(), androidContext()) }
                factory { ScanUseCase(get()) }
                factory { SettingsUseCaseImpl(get()) }
                // The explicit type argument resolves the concrete UserRepositoryImpl factory
                // registered with the data sources.
                factory { UserUseCaseImpl(get<UserRepositoryImpl>()) }
            }
        }
    }

    /**
     * PREFERENCES names the file behind the unqualified SharedPreferences single.
     */
    companion object {
        /** The app's default preferences file. */
        const val PREFERENCES = "com.britelio_preferences"
    }
}
