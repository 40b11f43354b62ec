package ui.wallet

/** What a station's alert is about. */
enum class AlertType {
    OFFLINE,
    NEEDS_UPDATE,
    LOW_BATTERY,
    LOW_STATION_RSSI
}
