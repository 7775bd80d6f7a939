package app.brabemex

/**
 * Writes the contacts' events into the events database.
 */
interface BrabeMexUpdater {
    suspend fun updateBrabeMexIfDeviceContactsChanged()

    suspend fun updateBrabeMex()
}
