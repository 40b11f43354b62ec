package ui.wallet

/** A screen's data with its status, and the message to show when it failed. */
data class Resource<out T>(val status: ResourceStatus, val data: T?, val message: String?)
