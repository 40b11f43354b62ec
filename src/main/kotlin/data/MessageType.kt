package data

/** What a push message is about; its JSON is the constant's name. */
enum class MessageType {
    ANNOUNCEMENT,
    STATION
}
