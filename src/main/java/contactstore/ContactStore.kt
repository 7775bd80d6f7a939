/*
 * Reads the device contacts with their events in two queries. All event rows come first, grouped
 * by contact id, and then every contact row, each joined with its events. A query that returns no
 * cursor gives an empty list.
 */
package contactstore

import android.content.ContentResolver
import android.database.Cursor
import android.provider.ContactsContract.CommonDataKinds.Event
import android.provider.ContactsContract.Contacts
import android.provider.ContactsContract.Data
import app.util.readList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Reads the device contacts and their event rows through the contacts provider.
 */
class ContactStore(private val resolver: ContentResolver) {
    /**
     * Emits the contacts of the given sources once, read when the flow is collected.
     * AllContacts is the only source, so every contact is read.
     */
    fun contactsFlow(sources: List<ContactSource>): Flow<List<DeviceContact>> = flow {
        emit(readContacts())
    }

    private fun readContacts(): List<DeviceContact> {
        // Maps each contact id to its events, keeping each contact's rows in Data._ID order. For
        // example, rows (7,a), (3,b), (7,c) give 7 to [a,c] and 3 to [b].
        val events = readEvents().groupBy({ it.first }, { it.second })
        // Sorted by Contacts._ID, so the contact list and the hash taken from it keep a stable
        // order between syncs.
        return resolver.query(
            Contacts.CONTENT_URI,
            arrayOf(Contacts._ID, Contacts.DISPLAY_NAME, Contacts.LOOKUP_KEY),
            null, null, Contacts._ID
        )?.use { cursor ->
            cursor.readList {
                val id = it.getLong(it.getColumnIndexOrThrow(Contacts._ID))
                // A contact with no event rows still appears, with an empty events list.
                DeviceContact(
                    id,
                    it.getString(it.getColumnIndexOrThrow(Contacts.DISPLAY_NAME)),
                    it.getString(it.getColumnIndexOrThrow(Contacts.LOOKUP_KEY)),
                    events[id].orEmpty()
                )
            }
        }.orEmpty()
    }

    /**
     * Event rows whose start date is in neither stored form are skipped.
     */
    private fun readEvents(): List<Pair<Long, DeviceEvent>> = resolver.query(
        Data.CONTENT_URI,
        arrayOf(Data._ID, Data.CONTACT_ID, Event.TYPE, Event.LABEL, Event.START_DATE),
        "${Data.MIMETYPE} = ?", arrayOf(Event.CONTENT_ITEM_TYPE), Data._ID
    )?.use { cursor ->
        cursor.readList { readEvent(it) }.filterNotNull()
    }.orEmpty()

    private fun readEvent(cursor: Cursor): Pair<Long, DeviceEvent>? {
        // A null or unreadable start date drops the row before its type is read.
        val date = ContactDate.parse(cursor.getString(cursor.getColumnIndexOrThrow(Event.START_DATE))) ?: return null
        val kind = when (cursor.getInt(cursor.getColumnIndexOrThrow(Event.TYPE))) {
            Event.TYPE_BIRTHDAY -> ContactEventKind.Birthday
            Event.TYPE_ANNIVERSARY -> ContactEventKind.Anniversary
            // The label column may be null, and Custom keeps it as it is.
            Event.TYPE_CUSTOM -> ContactEventKind.Custom(cursor.getString(cursor.getColumnIndexOrThrow(Event.LABEL)))
            else -> ContactEventKind.Other
        }
        // The contact id becomes the key that readContacts groups by.
        return cursor.getLong(cursor.getColumnIndexOrThrow(Data.CONTACT_ID)) to
            DeviceEvent(cursor.getLong(cursor.getColumnIndexOrThrow(Data._ID)), kind, date)
    }
}
