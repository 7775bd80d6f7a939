package app.peopleevents

/**
 * Writes the contacts' events into the events database.
 */
interface PeopleEventsUpdater {
    suspend fun updatePeopleEventsIfDeviceContactsChanged()

    suspend fun updatePeopleEvents()
}
