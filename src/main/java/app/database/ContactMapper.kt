/*
 * Turns cursor rows into DatabaseContact values, reading each column as text and parsing the id
 * and source into numbers.
 */
package app.database

import android.database.Cursor
import app.util.getString
import app.util.readList

object ContactMapper : (Cursor) -> List<DatabaseContact> {
    override fun invoke(cursor: Cursor): List<DatabaseContact> {
        return cursor.readList {
            // toLong and toInt throw NumberFormatException when contact_id or source is not
            // numeric text.
            DatabaseContact(
                contactId = it.getString("contact_id").toLong(),
                displayName = it.getString("display_name"),
                source = it.getString("source").toInt()
            )
        }
    }
}
