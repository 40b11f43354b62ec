package analytics.bridge

/** Names of the app's own analytics events. */
enum class EventName(val value: String) {
    VIEW_CONTENT("viewContent"),
    PROMPT("prompt"),
    USER_ACTION("userAction")
}
