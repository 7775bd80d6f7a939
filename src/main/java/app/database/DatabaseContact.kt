/*
 * Holds one contact row in the form ContactMapper builds from a cursor.
 */
package app.database

data class DatabaseContact(
    val contactId: Long,
    val displayName: String,
    val source: Int,
)
