package app.brabemex

import events.PeopleEvent

/**
 * Provides the events of the contacts stored on the device.
 */
interface BrabeMexRepository {
    /**
     * Order and content matter, because the list's hashCode is used to detect changes.
     */
    suspend fun fetchDeviceBrabeMex(): List<PeopleEvent>
}
