/*
 * Declares a Koin module that tells the container how to build each repository, interactor and
 * service the app asks for. Each lambda calls get() once per constructor parameter, and Koin fills
 * each one from the definition registered for that parameter's type. Because objects are built
 * lazily when first requested, the order of entries does not matter. Entries made with single
 * share one instance per container, while factory entries build a fresh object on every request.
 */
package app.di

import data.AlertHistoryRepositoryImpl
import app.britelio.domain.AlertRepositoryImpl
import data.ApiRepository
import data.ConfigInteractor
import data.ContextProvider
import app.britelio.domain.DeviceRepositoryImpl
import data.DeviceService
import data.LocationInteractor
import data.LocationListInteractor
import data.NotificationRepositoryImpl
import data.ObservationRepositoryImpl
import data.PermissionsInteractor
import data.PreferenceRepositoryImpl
import data.ReportRepositoryImpl
import data.RequestRepository
import data.RequestService
import data.SessionInteractor
import data.SessionStoreImpl
import data.SettingsInteractor
import data.StationListRepositoryImpl
import data.StationRepositoryImpl
import data.TokenInteractor
import data.TokenRepositoryImpl
import app.britelio.domain.UserRepositoryImpl
import data.WeatherRepositoryImpl
import domain.DeviceRepository
import domain.ForecastRepository
import domain.ObservationRepository
import domain.RemoteRepository
import domain.StationRepository
import domain.UserRepository
import org.koin.dsl.module

/**
 * Each lambda needs one get() per constructor parameter. A parameter type with no definition in
 * any loaded module fails at runtime rather than at compile time.
 */
val ServiceDefinitions = module {
    single { RemoteRepository(get(), get(), get()) }
    single { DeviceRepository(get(), get()) }
    single { ObservationRepository(get(), get()) }
    single { ForecastRepository(get(), get(), get()) }
    single { UserRepository(get(), get()) }
    // Factory entries give every class that injects them its own separate instance, so state kept
    // inside one is not shared.
    factory { LocationInteractor(get(), get()) }
    factory { ConfigInteractor(get(), get(), get(), get(), get()) }
    factory { SessionInteractor(get(), get(), get()) }
    factory { PermissionsInteractor(get(), get()) }
    factory { LocationListInteractor(get()) }
    factory { AlertRepositoryImpl(get()) }
    factory { AlertHistoryRepositoryImpl(get(), get()) }
    factory { SettingsInteractor(get()) }
    factory { RequestService(get()) }
    factory { RequestRepository(get()) }
    factory { ApiRepository(get(), get(), get(), get()) }
    factory { ContextProvider(get()) }
    // The declared type of the local is what tells the reified get() which definition to look up,
    // since an untyped val gives it nothing to infer from.
    factory {
        // The station repository is resolved before the account repository.
        val stationRepository: StationRepository = get()
        TokenRepositoryImpl(get(), stationRepository)
    }
    factory { TokenInteractor(get(), get()) }
    factory { PreferenceRepositoryImpl(get(), get()) }
    factory { ReportRepositoryImpl(get()) }

    // Each implementation from here on is a singleton, so every consumer, including the
    // factory-built objects above, receives the same instance for the life of the container.
    single { DeviceRepositoryImpl(get()) }
    single { DeviceService(get(), get()) }
    single { WeatherRepositoryImpl(get(), get(), get(), get(), get()) }
    single { StationListRepositoryImpl(get(), get(), get()) }
    single { SessionStoreImpl(get()) }
    single { StationRepositoryImpl(get(), get(), get(), get()) }
    single { NotificationRepositoryImpl(get(), get()) }
    single { ObservationRepositoryImpl(get()) }
    single { UserRepositoryImpl(get()) }
}
