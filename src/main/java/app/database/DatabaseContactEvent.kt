/*
 * Holds one event row as DeviceEventMapper builds it; date stays unparsed text.
 */
package app.database

data class DatabaseContactEvent(
    val id: Long,
    val displayName: String,
    val contactId: Long,
    val source: Int,
    val eventType: Int,
    val deviceEventId: Long,
    val date: String
)
