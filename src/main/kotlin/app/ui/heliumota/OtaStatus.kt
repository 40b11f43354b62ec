package app.ui.heliumota

/** The steps of a Helium station's firmware update. */
enum class OtaStatus {
    SCANNING,
    PAIRING,
    CONNECTING,
    DOWNLOADING,
    INSTALLING
}
