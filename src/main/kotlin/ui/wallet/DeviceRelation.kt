package ui.wallet

/** The signed-in user's relation to a station. */
enum class DeviceRelation {
    OWNED,
    FOLLOWED,
    UNFOLLOWED
}
