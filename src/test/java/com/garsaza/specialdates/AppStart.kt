package com.garsaza.specialdates

import android.os.Looper
import android.provider.ContactsContract.CommonDataKinds.Event
import app.database.DeviceEventMapper
import contactsprovider.TestContacts
import database.EventsDatabase
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app in its host (see README): Robolectric creates MementoApplication from the
 * manifest, the contacts-provider stand-in holds two contacts, and the events that the app stored
 * are printed. Not part of the test run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        TestContacts.register()
        TestContacts.addEvent(TestContacts.addContact("Anna Smith"), Event.TYPE_BIRTHDAY, "1990-05-17")
        TestContacts.addEvent(TestContacts.addContact("Bob Jones"), Event.TYPE_ANNIVERSARY, "--06-01")
        val app = RuntimeEnvironment.getApplication() as MementoApplication
        shadowOf(Looper.getMainLooper()).idle()

        println("Started ${app.javaClass.simpleName}; events stored:")
        EventsDatabase(app).readableDatabase.rawQuery("SELECT * FROM events", null)
            .use(DeviceEventMapper).forEach { println("  $it") }
    }
}
