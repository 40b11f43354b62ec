package com.britelio.ui.common

import androidx.annotation.Keep
import com.britelio.data.models.HourlyWeather
import com.squareup.moshi.JsonClass

/** A station's forecast as the screens show it: the next 24 hours and the days ahead. */
@Keep
@JsonClass(generateAdapter = true)
data class UIForecast(
    val next24Hours: List<HourlyWeather>?,
    val forecastDays: List<UIForecastDay>
)
