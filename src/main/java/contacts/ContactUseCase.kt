package contacts

import contactstore.ContactLookup
import contactstore.ContactSource
import contactstore.ContactStore
import contactstore.DeviceContact
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import lookup.LookupKeyFormatter

/**
 * The device contacts, with or without events.
 */
class ContactUseCase(private val contactStore: ContactStore) {
    /**
     * Reads the first emission of the contacts flow, as the events sync does, blocking until it
     * comes.
     */
    fun contacts(): List<Contact> = runBlocking {
        contactStore.contactsFlow(listOf(ContactSource.AllContacts)).firstOrNull().orEmpty()
    }.map { it.toContact() }
}

/**
 * A missing name becomes an empty string before normalization, so every contact still gets a
 * Contact.
 */
fun DeviceContact.toContact() = Contact(
    this.id,
    NameNormalizer.normalize(this.name ?: ""),
    LookupKeyFormatter.format(ContactLookup.lookupKeyOf(this))
)
