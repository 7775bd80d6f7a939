package app.peopleevents

import events.PeopleEvent

/**
 * Provides the events of the contacts stored on the device.
 */
interface PeopleEventsRepository {
    /**
     * Order and content matter, because the list's hashCode is used to detect changes.
     */
    suspend fun fetchDevicePeopleEvents(): List<PeopleEvent>
}
