package com.britelio.ui.widgets.currentweather

/** The tile current-weather widget: the sky, temperature and feels-like only. */
class CurrentWeatherWidgetTile : CurrentWeatherWidget()
