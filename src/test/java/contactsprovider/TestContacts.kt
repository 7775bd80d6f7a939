/*
 * Test helpers that install ContactsProviderStub under the contacts authority and insert contact
 * and event rows through the application's resolver. register must be called first. Each insert
 * returns the new row id parsed from the URI the provider hands back.
 */
package contactsprovider

import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Event
import android.provider.ContactsContract.Contacts
import android.provider.ContactsContract.Data
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * Registers the contacts-provider stand-in and writes contacts into it as a device would.
 */
object TestContacts {
    /**
     * A getter, so every call fetches the resolver of whichever application is current.
     */
    val resolver: ContentResolver get() = RuntimeEnvironment.getApplication().contentResolver

    fun register() {
        Robolectric.setupContentProvider(ContactsProviderStub::class.java, ContactsContract.AUTHORITY)
    }

    /**
     * The lookup key defaults from the name, so "Anna" gives "key-Anna" and a null name gives
     * "key-null". The !! throws if the insert returns no URI.
     */
    fun addContact(name: String?, lookupKey: String = "key-$name"): Long = ContentUris.parseId(
        resolver.insert(Contacts.CONTENT_URI, ContentValues().apply {
            put(Contacts.DISPLAY_NAME, name)
            put(Contacts.LOOKUP_KEY, lookupKey)
        })!!
    )

    /**
     * The date string is stored unchanged, and a null label is stored as NULL.
     */
    fun addEvent(contactId: Long, type: Int, date: String, label: String? = null): Long = ContentUris.parseId(
        resolver.insert(Data.CONTENT_URI, ContentValues().apply {
            put(Data.CONTACT_ID, contactId)
            put(Data.MIMETYPE, Event.CONTENT_ITEM_TYPE)
            put(Event.TYPE, type)
            put(Event.START_DATE, date)
            put(Event.LABEL, label)
        })!!
    )
}
