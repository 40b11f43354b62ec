package app.model

/** The units the wind speed setting offers. */
enum class WindSpeedUnit {
    MS,
    KMH,
    MPH,
    KNOTS,
    BEAUFORT
}
