/*
 * Reads every contact from the contact store and flattens each contact's events into PeopleEvent
 * objects, mapping dates and event kinds to this app's types.
 */
package app.peopleevents

import contacts.toContact
import contactstore.ContactDate
import contactstore.ContactEventKind
import contactstore.ContactSource
import contactstore.ContactStore
import date.Date
import events.PeopleEvent
import kotlinx.coroutines.flow.firstOrNull

/**
 * [PeopleEventsRepository] that uses a [ContactStore].
 */
class ContactStoreDevicePeopleEventsRepository(
    private val contactStore: ContactStore
) : PeopleEventsRepository {
    /**
     * Takes only the first emission; an empty flow gives an empty list.
     */
    override suspend fun fetchDevicePeopleEvents() =
        contactStore
            .contactsFlow(sources = listOf(ContactSource.AllContacts))
            .firstOrNull()
            .orEmpty()
            .flatMap { contact ->
                contact.events.map { event ->
                    PeopleEvent(
                        event.id,
                        event.kind.toEventType(),
                        event.date.toDate(),
                        contact.toContact()
                    )
                }
            }

    /**
     * Arguments go to Date in day, month, year order.
     */
    private fun ContactDate.toDate() = Date(day, month, year)

    /**
     * Any Custom kind becomes StandardLabel.CUSTOM whatever it carries, and kinds matched by no
     * branch become OTHER.
     */
    private fun ContactEventKind.toEventType(): EventLabel = when (this) {
        ContactEventKind.Birthday -> StandardLabel.BIRTHDAY
        ContactEventKind.Anniversary -> StandardLabel.ANNIVERSARY
        is ContactEventKind.Custom -> StandardLabel.CUSTOM
        else -> StandardLabel.OTHER
    }
}
