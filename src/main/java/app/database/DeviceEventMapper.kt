/*
 * Converts cursor rows into DatabaseContactEvent values: invoke hands readEvent to readList, and
 * readEvent builds one event from one row's text columns.
 */
package app.database

import android.database.Cursor
import app.util.getString
import app.util.readList

object DeviceEventMapper : (Cursor) -> List<DatabaseContactEvent> {
    override fun invoke(cursor: Cursor): List<DatabaseContactEvent> {
        return cursor.readList { readEvent(it) }
    }

    /**
     * Every id, type and source column is parsed with toLong or toInt, so non-numeric text throws
     * NumberFormatException; date is kept as read.
     */
    private fun readEvent(cursor: Cursor): DatabaseContactEvent {
        return DatabaseContactEvent(
            deviceEventId = cursor.getString("device_event_id").toLong(),
            eventType = cursor.getString("event_type").toInt(),
            source = cursor.getString("source").toInt(),
            contactId = cursor.getString("contact_id").toLong(),
            displayName = cursor.getString("display_name"),
            id = cursor.getString("_id").toLong(),
            date = cursor.getString("date")
        )
    }
}
