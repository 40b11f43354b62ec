package ui.wallet

/** How a station is the user's, as the widget's badge shows it. */
enum class DeviceOwnership {
    FOLLOWED,
    CLAIMED,
    OWNED
}
