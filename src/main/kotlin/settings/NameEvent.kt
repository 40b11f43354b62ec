package settings

/** The name stored in the app's preferences, or null when none is stored. */
data class NameEvent(val name: String?)
