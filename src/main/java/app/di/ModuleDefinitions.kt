package app.di

import adapter.ResultCallAdapterFactoryImpl
import android.content.SharedPreferences
import android.icu.text.CompactDecimalFormat
import android.icu.text.DecimalFormatSymbols
import android.location.Geocoder
import api.RetrofitService
import auth.AuthInterceptor
import coil3.ImageLoader
import coil3.disk.DiskCache
import coil3.memory.MemoryCache
import converter.JsonFactory
import app.core.PreferenceStrings
import app.core.ResourceProvider
import headers.RequestHeaders
import http.CacheDirectory
import http.HttpClient
import http.HttpClientBuilder
import interceptor.Authenticator
import interceptor.RequestDispatcher
import interceptor.ResponseHandler
import interceptor.RetryPolicy
import logging.HttpLogger
import logging.LogLevel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import session.SessionRepository
import util.lockfree.JobHandle
import threading.ThreadLocalStorage
import time.TimeoutHelper
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext

// Koin definitions and coroutine-context fold operations, selected by id.
class ModuleDefinitions(val id: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Ids 0–13 expect a Scope and ParametersHolder; every other id treats the pair as a fold
     * accumulator and a context element. Any other argument types throw ClassCastException at the
     * casts.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (id) {
            0 -> {
                arg1 as Scope
                arg2 as ParametersHolder
                // Locale.US keeps month names in English on every device, e.g. January 5 formats
                // as "Jan 5".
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
                val preferences = arg1.get<SharedPreferences>()
                val preferenceStrings = PreferenceStrings(resources, preferences, arg1.get())
                // The stored theme, or the default key string when none is stored, becomes both
                // the default and the applied value.
                val defaultValue =
                    preferences.getString(resources.getString(R.string.preference_preference_screen_theme_key), resources.getString(R.string.preference_screen_theme_default_key))
                preferenceStrings.setDefaultValue(defaultValue)
                preferenceStrings.applyValue(defaultValue)
                return preferenceStrings
            }
            3 -> {
                arg1 as Scope
                arg2 as ParametersHolder
                return SessionRepository(
                    arg1.get<SharedPreferences>(),
                    arg1.get<SharedPreferences>(StringQualifier("PREFERENCES_AUTH_TOKEN")),
                    arg1.get<CacheDirectory>(),
                    arg1.get<ResourceProvider>()
                )
            }
            4 -> {
                arg1 as Scope
                arg2 as ParametersHolder
                return ImageLoader.Builder(arg1.androidContext())
                    .memoryCache { arg1.get<MemoryCache>() }
                    .diskCache { arg1.get<DiskCache>() }
                    .components { add(JsonFactory()) }
                    .build()
            }
            5 -> {
                arg1 as Scope
                arg2 as ParametersHolder
                // The device locale is read once, when this Geocoder is created.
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
                // With 0 to 1 fraction digits, 1000 gives "1K" and 1234 gives "1.2K", or "1,2K"
                // where the device uses a comma separator.
                formatter.setMinimumFractionDigits(0)
                formatter.setMaximumFractionDigits(1)
                return formatter
            }
            7 -> {
                arg1 as Scope
                arg2 as ParametersHolder
                val formatter = NumberFormat.getInstance(Locale.getDefault())
                // HALF_UP rounds ties away from zero instead of the default HALF_EVEN.
                formatter.roundingMode = RoundingMode.HALF_UP
                return formatter
            }
            8 -> {
                arg1 as Scope
                arg2 as ParametersHolder
                // For example, 1234.5 gives "1,234.50", and 0.125 gives "0.13" where HALF_EVEN
                // would give "0.12".
                return DecimalFormat("0.00").apply {
                    roundingMode = RoundingMode.HALF_UP
                    groupingSize = 3
                    isGroupingUsed = true
                }
            }
            9 -> {
                arg1 as Scope
                arg2 as ParametersHolder
                return CacheDirectory(arg1.androidContext().cacheDir)
            }
            10 -> {
                arg1 as Scope
                arg2 as ParametersHolder
                return HttpLogger().apply { level = LogLevel.NONE }
            }
            11 -> {
                arg1 as Scope
                arg2 as ParametersHolder
                return AuthInterceptor(arg1.get(), true)
            }
            12 -> {
                arg1 as Scope
                arg2 as ParametersHolder
                // This client has the Authenticator but no RetryPolicy, ResponseHandler or cache;
                // id 13 is the opposite.
                val clientBuilder = HttpClientBuilder().apply {
                    interceptors.add(arg1.get<RequestHeaders>())
                    interceptors.add(arg1.get<HttpLogger>())
                    interceptors.add(arg1.get<RequestDispatcher>())
                    interceptors.add(arg1.get<Authenticator>())
                    connectTimeout(30L, TimeUnit.SECONDS)
                    readTimeout(30L)
                    // The call timeout covers the whole call, so it is longer than the 30-second
                    // connect timeout.
                    callTimeout = TimeoutHelper.checkDuration("timeout", 60L, TimeUnit.SECONDS)
                }
                val client = HttpClient(clientBuilder)
                val service = RetrofitService(9)
                service.configure()
                service.interceptors.add(arg1.get<AuthInterceptor>())
                service.callAdapterFactories.add(ResultCallAdapterFactoryImpl(0))
                service.client = client
                return service.build()
            }
            13 -> {
                arg1 as Scope
                arg2 as ParametersHolder
                val clientBuilder =
                    HttpClientBuilder().apply {
                        interceptors.add(arg1.get<RequestHeaders>())
                        interceptors.add(arg1.get<HttpLogger>())
                        interceptors.add(arg1.get<RequestDispatcher>())
                        interceptors.add(arg1.get<RetryPolicy>())
                        responseHandler = arg1.get<ResponseHandler>()
                        connectTimeout(30L, TimeUnit.SECONDS)
                        readTimeout(30L)
                        callTimeout = TimeoutHelper.checkDuration("timeout", 60L, TimeUnit.SECONDS)
                        // Only this client is given the cache directory.
                        cache = arg1.get<CacheDirectory>()
                    }
                val client = HttpClient(clientBuilder)
                val service = RetrofitService(9)
                service.configure()
                service.interceptors.add(arg1.get<AuthInterceptor>())
                service.callAdapterFactories.add(ResultCallAdapterFactoryImpl(0))
                service.client = client
                return service.build()
            }
            14 -> {
                val it = arg1 as Boolean
                arg2 as CoroutineContext.Element
                // The element is ignored, so the flag passes through unchanged.
                return it
            }
            15 -> {
                val it = arg1 as CoroutineContext
                val handle = arg2 as CoroutineContext.Element
                return it.plus(handle)
            }
            16 -> {
                val it = arg1 as CoroutineContext
                val handle = arg2 as CoroutineContext.Element
                return it.plus(handle)
            }
            17 -> {
                val acc = arg1 as Int
                val handle = arg2 as CoroutineContext.Element
                // This counts every element, whether or not it is a JobHandle.
                return acc.inc()
            }
            18 -> {
                // Counts job handles; a single one is kept itself, more collapse to a count
                var acc = arg1
                val handle = arg2 as CoroutineContext.Element
                if (handle is JobHandle) {
                    val count = acc as? Int ?: 1
                    // For example, starting from 0, the first handle is stored as itself, a second
                    // makes 2 and a third makes 3. An accumulator that is not an Int counts as 1.
                    acc = if (count == 0) handle else count + 1
                }
                return acc
            }
            19 -> {
                // Keeps the first job handle found
                var acc = arg1 as JobHandle?
                val handle = arg2 as CoroutineContext.Element
                // Later handles never replace one already found; elements that are not JobHandles
                // leave it null.
                if (acc == null) acc = handle as? JobHandle
                return acc
            }
            else -> {
                // This branch also handles ids below 0 and above 19.
                val it = arg1 as ThreadLocalStorage
                val handle = arg2 as CoroutineContext.Element
                if (handle is JobHandle) {
                    val result = handle.computeNext(it.input)
                    // The value and its handle go in at the same index before size grows, so
                    // values and handles stay aligned.
                    it.values[it.size] = result
                    it.handles[it.size] = handle
                    it.size++
                }
                return it
            }
        }
    }
}
