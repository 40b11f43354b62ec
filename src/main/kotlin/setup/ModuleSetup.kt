/*
 * Registers Koin definitions into a module picked by id: 16 builds the JSON, HTTP interceptor and
 * Retrofit stack, 27 the image caches and loader, 29 geocoding, location and place search. Singles
 * are created once, when first asked for, while factories make a new object on every request.
 * Several objects come from ModuleDefinitions by number and are cast to the type asked for. An id
 * other than 16, 27 or 29 adds nothing to the module.
 */
package setup

import android.location.Geocoder
import api.ApiService
import api.AuthService
import app.core.LocationFetcher
import app.core.LocationProvider
import app.di.ModuleDefinitions
import coil3.ImageLoader
import coil3.disk.DiskCache
import coil3.memory.MemoryCache
import com.britelio.data.models.JavaTimeAdapter
import com.google.android.gms.location.FusedLocationProviderClient
import com.mapbox.search.SearchEngine
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import fusedlocation.FusedLocationClient
import headers.RequestHeaders
import interceptor.UnauthorizedInterceptor
import interceptor.InstallationIdInterceptor
import interceptor.TokenAuthenticator
import interceptor.RetryPolicy
import okhttp3.logging.HttpLoggingInterceptor
import okio.Path.Companion.toOkioPath
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** Fills one of KoinModules' modules: 16 the network clients and APIs, 27 images, 29 location
 * and the search SDK's place search. */
class ModuleSetup(val id: Int) : (Module) -> Unit {
    override fun invoke(module: Module) {
        when (id) {
            16 -> module.apply {
                // Moshi tries adapters in the order they are added, so the Java time adapter goes
                // first, and addLast keeps the reflective Kotlin adapter at the end as the
                // fallback for any class with no adapter of its own.
                single { Moshi.Builder().add(JavaTimeAdapter()).addLast(KotlinJsonAdapterFactory()).build() }
                // The cast throws ClassCastException on first resolution if that ModuleDefinitions
                // number yields some other type.
                single { ModuleDefinitions(10)(this, it) as HttpLoggingInterceptor }
                single { ModuleDefinitions(11)(this, it) as MoshiConverterFactory }
                single { RequestHeaders(get()) }
                single { InstallationIdInterceptor(get()) }
                single { UnauthorizedInterceptor(get()) }
                single { RetryPolicy() }
                single { TokenAuthenticator(get(), get(), get()) }
                // The two Retrofit instances differ only by the AUTH and API qualifiers, so an
                // unqualified get<Retrofit>() matches neither and fails.
                single(named(AUTH)) { ModuleDefinitions(12)(this, it) as Retrofit }
                single(named(API)) { ModuleDefinitions(13)(this, it) as Retrofit }
                single { get<Retrofit>(named(AUTH)).create(AuthService::class.java) }
                single { get<Retrofit>(named(API)).create(ApiService::class.java) }
            }
            27 -> module.apply {
                // The memory cache is sized as a share of the memory that the context reports for
                // the app.
                single { MemoryCache.Builder().maxSizePercent(androidContext()).build() }
                single {
                    // An images folder under the app's cache directory, which the system may clear
                    // when storage runs low.
                    DiskCache.Builder().directory(androidContext().cacheDir.resolve("images").toOkioPath()).build()
                }
                single { ModuleDefinitions(4)(this, it) as ImageLoader }
            }
            29 -> module.apply {
                single { ModuleDefinitions(5)(this, it) as Geocoder }
                // Bound to the FusedLocationProviderClient type, so any get() for that type
                // returns this FusedLocationClient.
                single<FusedLocationProviderClient> { FusedLocationClient(androidContext()) }
                // factory, unlike single, gives a new LocationFetcher on every request.
                factory { LocationFetcher(androidContext(), get()) }
                single { SearchEngine.createSearchEngine() }
                factory { LocationProvider(get()) }
                factory { data.PlaceSearch(get()) }
            }
        }
    }

    /**
     * Qualifier names of the two Retrofit instances; named() lookups must use these exact strings.
     */
    companion object {
        const val AUTH = "auth"
        const val API = "api"
    }
}
