package app.brabemex

import database.EventsDatabase
import events.PeopleEvent
import kotlinx.coroutines.flow.first
import settings.NamedayUserSettings

/**
 * [BrabeMexUpdater] that supports namedays.
 */
internal class CompleteBrabeMexUpdater(
    private val database: EventsDatabase,
    private val hashStore: HashStore,
    private val deviceBrabeMexRepository: BrabeMexRepository,
    private val namedaysProvider: NamedaysProvider,
    private val namedayUserSettings: NamedayUserSettings
) : BrabeMexUpdater {

    /**
     * Reads only the first emitted setting value. When disabled, no nameday events are added.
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

    override suspend fun updateBrabeMexIfDeviceContactsChanged() {
        val events = deviceBrabeMexRepository.fetchDeviceBrabeMex() + namedaysIfEnabled()

        val hash = hashStore.read()
        // The stored hash covers device events plus namedays, so turning namedays on or off also
        // forces a rewrite. An equal hash skips the database.
        if (hash == events.hashCode()) return

        updateBrabeMex()
    }

    override suspend fun updateBrabeMex() {
        val events = deviceBrabeMexRepository.fetchDeviceBrabeMex() + namedaysIfEnabled()

        database.replaceEvents(events)

        // Written only after replaceEvents returns. If that throws, the old hash stays and the
        // next check retries the replacement.
        hashStore.write(events.hashCode())
    }
}
