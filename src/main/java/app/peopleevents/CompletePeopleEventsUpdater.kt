/*
 * Builds the full list of people events from the device contacts plus, when the user setting
 * allows, namedays, and stores it in the events database. A hash of the last stored list lets the
 * change check skip rewriting when nothing differs. The list's hashCode combines the element
 * hashes in order.
 */
package app.peopleevents

import database.EventsDatabase
import events.PeopleEvent
import kotlinx.coroutines.flow.first
import settings.NamedayUserSettings

/**
 * [PeopleEventsUpdater] that supports namedays.
 */
internal class CompletePeopleEventsUpdater(
    private val database: EventsDatabase,
    private val hashStore: HashStore,
    private val devicePeopleEventsRepository: PeopleEventsRepository,
    private val namedaysProvider: NamedaysProvider,
    private val namedayUserSettings: NamedayUserSettings
) : PeopleEventsUpdater {

    /**
     * Reads only the current value of the setting flow; nameday events get a null id and the
     * NAMEDAY label.
     */
    private suspend fun namedaysIfEnabled() =
        if (namedayUserSettings.isEnabled().first())
            namedaysProvider.fetchAnnualNamedays().map { namedayEvent ->
                PeopleEvent(
                    null,
                    StandardLabel.NAMEDAY,
                    namedayEvent.date,
                    namedayEvent.contact
                )
            }
        else
            listOf()

    override suspend fun updatePeopleEventsIfDeviceContactsChanged() {
        val events = devicePeopleEventsRepository.fetchDevicePeopleEvents() + namedaysIfEnabled()

        // Equal hashes mean the list is taken as unchanged, so the database is left alone.
        val hash = hashStore.read()
        if (hash == events.hashCode()) return

        // This fetches the events again instead of reusing the list above.
        updatePeopleEvents()
    }

    override suspend fun updatePeopleEvents() {
        val events = devicePeopleEventsRepository.fetchDevicePeopleEvents() + namedaysIfEnabled()

        // The hash is written only after the replace returns, so if the replace throws, the next
        // check sees a mismatch and retries.
        database.replaceEvents(events)

        hashStore.write(events.hashCode())
    }
}
