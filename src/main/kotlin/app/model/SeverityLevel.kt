package app.model

/** How serious an alert or a message is; later constants are more serious. */
enum class SeverityLevel {
    INFO,
    WARNING,
    ERROR
}
