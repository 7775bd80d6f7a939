/*
 * Looks up the label of one event data row in the contacts provider and turns it into an
 * EventLabel, falling back to OTHER.
 */
package app.peopleevents

import android.content.ContentResolver
import android.database.Cursor
import android.provider.ContactsContract

/**
 * Reads the custom label of a contact event from the contacts provider.
 */
internal class ContactEventLabelReader(private val resolver: ContentResolver) {
    /**
     * use closes the cursor when it is not null, even if parsing throws.
     */
    fun getLabel(contactId: Long): EventLabel = queryLabelCursor(contactId).use { parseLabel(it) }

    private fun queryLabelCursor(contactId: Long): Cursor? {
        // The id is matched against the data row's _id, limited to event rows in visible groups;
        // the sort clause caps the result at one row.
        return resolver.query(
            dataUri,
            projection,
            "( _id = ? AND mimetype = ? "
                    + " AND in_visible_group = 1)",
            arrayOf(
                contactId.toString(),
                ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE
            ),
            "_id LIMIT 1"
        )
    }

    /**
     * A null cursor, no row, or a null or empty label all give StandardLabel.OTHER; any other text
     * becomes a CustomLabel.
     */
    private fun parseLabel(cursor: Cursor?): EventLabel =
        if (cursor != null && cursor.moveToFirst())
            cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Event.LABEL))
                .takeIf { it.isNullOrEmpty().not() }
                ?.let { CustomLabel(it) }
                ?: StandardLabel.OTHER
        else
            StandardLabel.OTHER

    companion object {
        private val dataUri = ContactsContract.Data.CONTENT_URI
        private val projection = arrayOf(ContactsContract.CommonDataKinds.Event.LABEL)
    }
}
