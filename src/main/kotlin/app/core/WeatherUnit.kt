package app.core

/** A unit the user picked for one kind of value: its stored [key] and the [unit] text shown beside values. */
data class WeatherUnit(val key: String, val unit: String)
