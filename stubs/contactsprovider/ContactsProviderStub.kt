/*
 * Stand-in for the device's contacts provider (authority com.android.contacts), which Robolectric
 * does not have. It keeps two tables in an in-memory SQLite database: contacts (_id, display_name,
 * lookup) and data (_id, contact_id, mimetype, data1..data3, data15, in_visible_group), and answers
 * ContactsContract.Contacts.CONTENT_URI, ContactsContract.Data.CONTENT_URI and a contact's photo with them. Unlike the
 * real provider, data rows name their contact_id directly (there are no raw contacts). Register it
 * with Robolectric.setupContentProvider(ContactsProviderStub::class.java, ContactsContract.AUTHORITY).
 */
package contactsprovider

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.ContactsContract.CommonDataKinds.Photo
import android.provider.ContactsContract.Contacts

class ContactsProviderStub : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY, display_name TEXT, lookup TEXT)")
        db.execSQL(
            "CREATE TABLE data (_id INTEGER PRIMARY KEY, contact_id INTEGER, mimetype TEXT, " +
                "data1 TEXT, data2 INTEGER, data3 TEXT, data15 BLOB, in_visible_group INTEGER DEFAULT 1)"
        )
        return true
    }

    /** content://com.android.contacts/contacts or .../data */
    private fun table(uri: Uri) = uri.pathSegments.first()

    override fun query(
        uri: Uri, projection: Array<String>?, selection: String?,
        selectionArgs: Array<String>?, sortOrder: String?
    ): Cursor =
        // A contact's photo, content://com.android.contacts/contacts/<id>/photo, is its photo data row.
        if (uri.lastPathSegment == Contacts.Photo.CONTENT_DIRECTORY) db.query(
            "data", projection, "contact_id = ? AND mimetype = ?",
            arrayOf(uri.pathSegments[1], Photo.CONTENT_ITEM_TYPE), null, null, null
        )
        else db.query(table(uri), projection, selection, selectionArgs, null, null, sortOrder)

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val id = db.insert(table(uri), null, values)
        notifyChange(uri)
        return ContentUris.withAppendedId(uri, id)
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) =
        db.update(table(uri), values, selection, selectionArgs).also { notifyChange(uri) }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) =
        db.delete(table(uri), selection, selectionArgs).also { notifyChange(uri) }

    override fun getType(uri: Uri): String? = null

    private fun notifyChange(uri: Uri) = context!!.contentResolver.notifyChange(uri, null)
}
