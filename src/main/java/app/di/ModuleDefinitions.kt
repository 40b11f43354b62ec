/*
 * Builds Koin dependency instances: each ModuleDefinitions object holds an integer id, and invoke
 * uses that id to pick which instance to build when Koin asks for a value. Each branch casts its
 * arguments to Scope and ParametersHolder, ignores the parameters, and pulls collaborators from
 * the scope with get, so those types must be registered before resolution. The two Retrofit
 * branches request Cache, HttpLoggingInterceptor and MoshiConverterFactory, the types that ids 9,
 * 10 and 11 construct.
 */
package app.di

import network.result.ResultCallAdapterFactory
import android.content.SharedPreferences
import android.icu.text.CompactDecimalFormat
import android.icu.text.DecimalFormatSymbols
import android.location.Geocoder
import com.squareup.moshi.Moshi
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import coil3.ImageLoader
import coil3.disk.DiskCache
import coil3.memory.MemoryCache
import coil3.network.okhttp.OkHttpNetworkFetcherFactory
import com.britelio.R
import app.core.ThemeSetting
import app.core.ResourceProvider
import headers.RequestHeaders
import okhttp3.Cache
import okhttp3.OkHttpClient
import interceptor.UnauthorizedInterceptor
import interceptor.InstallationIdInterceptor
import interceptor.TokenAuthenticator
import interceptor.RetryPolicy
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import weather.WeatherPrefs
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.TimeUnit

// Koin definitions, selected by id.
class ModuleDefinitions(val id: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Ids 0–13 expect a Scope and ParametersHolder. Any other argument types throw
     * ClassCastException at the casts.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        // Each branch returns straight out of the when, so nothing is shared between ids; an id
        // outside 0 to 13 falls to else and yields null.
        when (id) {
            0 -> {
                arg1 as Scope
                arg2 as ParametersHolder
                // The locale is pinned, so month abbreviations stay English on any device; the 5th
                // of January formats as "Jan 5".
                return DateTimeFormatter.ofPattern("MMM d", Locale.US)
            }
            1 -> {
                arg1 as Scope
                arg2 as ParametersHolder
                return ResourceProvider(arg1.androidContext().resources)
            }
            2 -> {
                arg1 as Scope
                arg2 as ParametersHolder
                val resources = arg1.androidContext().resources
                // This is the unqualified preferences binding, distinct from the one qualified for
                // auth tokens below.
                val preferences = arg1.get<SharedPreferences>()
                val themeSetting = ThemeSetting(resources, preferences, arg1.get())
                // When no theme has been stored yet, the default key string from resources is used
                // instead, so the value passed on is not null unless that resource lookup fails.
                val defaultValue =
                    preferences.getString(resources.getString(R.string.preference_preference_screen_theme_key), resources.getString(R.string.preference_screen_theme_default_key))
                // The default is set before applyValue runs with the same string, so whatever
                // applying does happens as soon as the setting is first resolved.
                themeSetting.setDefaultValue(defaultValue)
                themeSetting.applyValue(defaultValue)
                return themeSetting
            }
            3 -> {
                arg1 as Scope
                arg2 as ParametersHolder
                return WeatherPrefs(
                    arg1.get<SharedPreferences>(),
                    arg1.get<SharedPreferences>(StringQualifier("PREFERENCES_AUTH_TOKEN")),
                    arg1.get<Cache>(),
                    arg1.get<ResourceProvider>()
                )
            }
            4 -> {
                arg1 as Scope
                arg2 as ParametersHolder
                return ImageLoader.Builder(arg1.androidContext())
                    .memoryCache { arg1.get<MemoryCache>() }
                    .diskCache { arg1.get<DiskCache>() }
                    .components { add(OkHttpNetworkFetcherFactory()) }
                    .build()
            }
            5 -> {
                arg1 as Scope
                arg2 as ParametersHolder
                return Geocoder(arg1.androidContext(), Locale.getDefault())
            }
            6 -> {
                arg1 as Scope
                arg2 as ParametersHolder
                val formatter =
                    CompactDecimalFormat.getInstance(Locale.US, CompactDecimalFormat.CompactStyle.SHORT)
                // US compact suffixes, but with the device's decimal separator
                formatter.setDecimalFormatSymbols(DecimalFormatSymbols(Locale.US).apply {
                    decimalSeparator = DecimalFormatSymbols(Locale.getDefault()).decimalSeparator
                })
                // With 0 to 1 fraction digits, 1234 formats as "1.2K" and 1000 as "1K"; on a
                // device whose separator is a comma the first becomes "1,2K".
                formatter.setMinimumFractionDigits(0)
                formatter.setMaximumFractionDigits(1)
                return formatter
            }
            7 -> {
                arg1 as Scope
                arg2 as ParametersHolder
                val formatter = NumberFormat.getInstance(Locale.getDefault())
                // Ties round away from zero instead of Java's default to even; other settings keep
                // the device locale's defaults.
                formatter.roundingMode = RoundingMode.HALF_UP
                return formatter
            }
            8 -> {
                arg1 as Scope
                arg2 as ParametersHolder
                // The pattern forces exactly two decimals and grouping by threes, so 1234.5
                // formats as "1,234.50", with separators taken from the default locale.
                return DecimalFormat("0.00").apply {
                    // HALF_UP makes 0.125 format as "0.13", where the default rounding would give
                    // "0.12".
                    roundingMode = RoundingMode.HALF_UP
                    groupingSize = 3
                    isGroupingUsed = true
                }
            }
            9 -> {
                arg1 as Scope
                arg2 as ParametersHolder
                // OkHttp's Cache size is in bytes; only the id 13 client attaches this cache.
                return Cache(arg1.androidContext().cacheDir, HTTP_CACHE_SIZE)
            }
            10 -> {
                arg1 as Scope
                arg2 as ParametersHolder
                // Both clients add this interceptor, so raising the level here turns on logging
                // for both.
                return HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE }
            }
            11 -> {
                arg1 as Scope
                arg2 as ParametersHolder
                return MoshiConverterFactory.create(arg1.get<Moshi>())
            }
            12 -> {
                arg1 as Scope
                arg2 as ParametersHolder
                // This client has the UnauthorizedInterceptor but no RetryPolicy, TokenAuthenticator or cache;
                // id 13 is the opposite.
                val clientBuilder = OkHttpClient.Builder().apply {
                    // Application interceptors see the request in the order they are added, so the
                    // headers interceptor runs first and UnauthorizedInterceptor, added last, is
                    // the first to see the response.
                    addInterceptor(arg1.get<RequestHeaders>())
                    addInterceptor(arg1.get<HttpLoggingInterceptor>())
                    addInterceptor(arg1.get<InstallationIdInterceptor>())
                    addInterceptor(arg1.get<UnauthorizedInterceptor>())
                    // Connect and read each time out after 30 seconds, while callTimeout caps the
                    // entire call, interceptors included, at 60 seconds.
                    connectTimeout(30L, TimeUnit.SECONDS)
                    readTimeout(30L, TimeUnit.SECONDS)
                    callTimeout(60L, TimeUnit.SECONDS)
                }
                val client = clientBuilder.build()
                val retrofitBuilder = Retrofit.Builder()
                retrofitBuilder.baseUrl(arg1.apiBaseUrl())
                retrofitBuilder.addConverterFactory(arg1.get<MoshiConverterFactory>())
                // Both Retrofit instances share base URL, converter and call adapter; they differ
                // only in the client below.
                retrofitBuilder.addCallAdapterFactory(ResultCallAdapterFactory(0))
                retrofitBuilder.client(client)
                return retrofitBuilder.build()
            }
            13 -> {
                arg1 as Scope
                arg2 as ParametersHolder
                val clientBuilder =
                    OkHttpClient.Builder().apply {
                        addInterceptor(arg1.get<RequestHeaders>())
                        addInterceptor(arg1.get<HttpLoggingInterceptor>())
                        addInterceptor(arg1.get<InstallationIdInterceptor>())
                        addInterceptor(arg1.get<RetryPolicy>())
                        // OkHttp calls the authenticator when a response comes back 401, letting
                        // it supply a new request to retry.
                        authenticator(arg1.get<TokenAuthenticator>())
                        connectTimeout(30L, TimeUnit.SECONDS)
                        readTimeout(30L, TimeUnit.SECONDS)
                        callTimeout(60L, TimeUnit.SECONDS)
                        // Responses are stored and reused according to their HTTP caching headers,
                        // in the directory set up by id 9.
                        cache(arg1.get<Cache>())
                    }
                val client = clientBuilder.build()
                val retrofitBuilder = Retrofit.Builder()
                retrofitBuilder.baseUrl(arg1.apiBaseUrl())
                retrofitBuilder.addConverterFactory(arg1.get<MoshiConverterFactory>())
                retrofitBuilder.addCallAdapterFactory(ResultCallAdapterFactory(0))
                retrofitBuilder.client(client)
                return retrofitBuilder.build()
            }
            else -> return null
        }
    }
}
