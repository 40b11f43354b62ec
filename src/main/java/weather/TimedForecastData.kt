/*
 * Holds a forecast list with its fetch time and a fifteen-minute default lifetime.
 */
package weather

data class TimedForecastData(
    val value: List<*>,
    val cacheExpirationTime: Long = WeatherPrefs.cacheExpirationMs
) {
    val fetchTime: Long = System.currentTimeMillis()
}
