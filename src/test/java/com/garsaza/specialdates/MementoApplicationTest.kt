/*
 * Starts the application under Robolectric and checks that it exposes its observers, the donation
 * repository and the app service, and that the startup sync wrote the contact's birthday into the
 * events table. The contacts are registered before the application is fetched, and the main looper
 * is idled so queued startup work runs before the checks.
 */
package com.garsaza.specialdates

import android.os.Looper
import android.provider.ContactsContract.CommonDataKinds.Event
import app.database.DatabaseContactEvent
import app.database.DeviceEventMapper
import contactsprovider.TestContacts
import database.EventsDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MementoApplicationTest {

    @Test
    fun startHoldsItsCollaboratorsAndStoresTheContactsBirthdays() {
        // The start queued the sync on the main thread; the contacts are in place before it runs.
        TestContacts.register()
        val anna = TestContacts.addContact("Anna")
        val birthday = TestContacts.addEvent(anna, Event.TYPE_BIRTHDAY, "1990-05-17")
        val app = RuntimeEnvironment.getApplication() as MementoApplication
        // Idling the main looper runs the queued tasks, including the sync, before anything is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()

        listOf(
            app.eventsObserver, app.contactEventsObserver, app.remindersObserver, app.settingsObserver,
            app.donationRepository, app.refreshWidgetsObserver, app.appService
        ).forEach { assertNotNull(it) }
        // A single row is expected: _id 1, the display name, the contact id, event type 0 for the
        // birthday and its device event id.
        assertEquals(
            listOf(DatabaseContactEvent(1, "Anna", anna, 1, 0, birthday, "1990-05-17")),
            EventsDatabase(app).readableDatabase.rawQuery("SELECT * FROM events", null).use(DeviceEventMapper)
        )
    }
}
