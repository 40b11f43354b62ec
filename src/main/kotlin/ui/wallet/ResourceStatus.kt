package ui.wallet

/** Where a screen's data stands. */
enum class ResourceStatus {
    SUCCESS,
    ERROR,
    LOADING
}
