/*
 * Holds a session id, a timestamp and a map of extra custom keys.
 */
package app.analytics

data class EventMetadata(
    val sessionId: String,
    val timestamp: Long,
    val additionalCustomKeys: Map<String, Any>,
)
