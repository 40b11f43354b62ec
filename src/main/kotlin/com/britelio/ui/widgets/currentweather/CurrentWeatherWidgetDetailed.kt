package com.britelio.ui.widgets.currentweather

/** The detailed current-weather widget: also gust, rain today, pressure, dew point, sunlight and UV. */
class CurrentWeatherWidgetDetailed : CurrentWeatherWidget()
