package app.di

import android.content.SharedPreferences
import org.koin.core.scope.Scope

/** The app's setting that holds the backend's address; without it, the backend on this machine. */
const val API_BASE_URL_KEY = "api_base_url"
const val DEFAULT_API_BASE_URL = "http://localhost:8080/"

const val HTTP_CACHE_SIZE = 10L * 1024 * 1024

fun Scope.apiBaseUrl(): String =
    get<SharedPreferences>().getString(API_BASE_URL_KEY, null) ?: DEFAULT_API_BASE_URL
