/*
 * Tests the path from the contacts provider to the events table: contacts and events are added
 * through TestContacts, read by the contact-store repository and written into EventsDatabase by
 * CompletePeopleEventsUpdater, together with nameday events when that setting is on. The updater
 * keeps a hash of the device events in preferences through HashStore, and the change-checking call
 * rewrites the table only when that hash differs or the nameday setting changes. Other tests check
 * how provider rows map to events and labels, and how contact-change and database observers drive
 * a sync and a widget refresh. TestContacts is registered again before each test.
 */
package app.peopleevents

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.provider.ContactsContract.CommonDataKinds.Event
import android.provider.ContactsContract.Data
import app.database.DatabaseContactEvent
import app.database.DeviceEventMapper
import calendars.NamedayCalendarProvider
import com.garsaza.specialdates.RefreshWidgetsObserver
import com.garsaza.specialdates.contact.ContactEventsObserver
import common.AppWidgetUpdater
import common.PackageAppWidgetUpdater
import common.Strings
import contacts.Contact
import contacts.ContactUseCase
import contacts.DisplayName
import contactsprovider.TestContacts
import contactstore.ContactStore
import core.Preferences
import database.EventsDatabase
import date.Date
import date.DateProvider
import date.year
import events.PeopleEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import settings.NamedayUserSettings

@RunWith(RobolectricTestRunner::class)
class EventsSyncTest {
    /**
     * All collaborators share one application context, so the updater, the repository and the
     * nameday provider read the same contacts provider and the same preferences.
     */
    private val context = RuntimeEnvironment.getApplication()
    private val database = EventsDatabase(context)
    private val repository = ContactStoreDevicePeopleEventsRepository(ContactStore(context.contentResolver))
    private val preferences = Preferences(context)
    private val settings = NamedayUserSettings(preferences)
    private val namedays = NamedayEventsProvider(
        settings, NamedayCalendarProvider(context.resources),
        ContactUseCase(ContactStore(context.contentResolver)), DateProvider()
    )
    private val updater = CompletePeopleEventsUpdater(database, HashStore(preferences), repository, namedays, settings)

    @Before
    fun setUp() = TestContacts.register()

    /**
     * Reads every stored row ordered by _id, which follows insertion order, and maps the cursor
     * with DeviceEventMapper.
     */
    private fun storedEvents(): List<DatabaseContactEvent> =
        database.readableDatabase.rawQuery("SELECT * FROM events ORDER BY _id", null).use(DeviceEventMapper)

    @Test
    fun updateWritesTheDeviceContactsEventsIntoTheDatabase() = runBlocking {
        // The stored name below is "Anna Smith", so leading, trailing and repeated spaces are
        // removed on the way into the table.
        val anna = TestContacts.addContact("  Anna   Smith ")
        val birthday = TestContacts.addEvent(anna, Event.TYPE_BIRTHDAY, "1990-05-17")
        val anniversary = TestContacts.addEvent(anna, Event.TYPE_ANNIVERSARY, "--06-01")

        updater.updatePeopleEvents()

        // The fifth field is the event type, 0 for the birthday and 2 for the anniversary, and the
        // sixth is the device event id; the yearless "--06-01" is stored exactly as the provider
        // holds it.
        assertEquals(
            listOf(
                DatabaseContactEvent(1, "Anna Smith", anna, 1, 0, birthday, "1990-05-17"),
                DatabaseContactEvent(2, "Anna Smith", anna, 1, 2, anniversary, "--06-01")
            ),
            storedEvents()
        )
    }

    @Test
    fun checkSkipsAnUnchangedListAndRewritesOnAddChangeOrRemove() = runBlocking {
        val anna = TestContacts.addContact("Anna")
        TestContacts.addEvent(anna, Event.TYPE_BIRTHDAY, "1990-05-17")
        updater.updatePeopleEventsIfDeviceContactsChanged()
        assertEquals(1, storedEvents().size)

        // Emptying the table by hand reveals whether the next check writes anything: the contacts
        // are unchanged, the stored hash matches, and the table stays empty.
        database.writableDatabase.execSQL("DELETE FROM events")
        updater.updatePeopleEventsIfDeviceContactsChanged()
        assertEquals("same hash: the database is not touched", 0, storedEvents().size)

        // Adding an event changes the hash, so the whole list is written again, including the
        // birthday deleted above.
        val added = TestContacts.addEvent(anna, Event.TYPE_ANNIVERSARY, "2015-09-12")
        updater.updatePeopleEventsIfDeviceContactsChanged()
        assertEquals(listOf("1990-05-17", "2015-09-12"), storedEvents().map { it.date })

        // Editing the date of an existing row also changes the hash, and the table receives the
        // new date.
        TestContacts.resolver.update(Data.CONTENT_URI, android.content.ContentValues().apply {
            put(Event.START_DATE, "2016-09-12")
        }, "_id = ?", arrayOf(added.toString()))
        updater.updatePeopleEventsIfDeviceContactsChanged()
        assertEquals(listOf("1990-05-17", "2016-09-12"), storedEvents().map { it.date })

        TestContacts.resolver.delete(Data.CONTENT_URI, "_id = ?", arrayOf(added.toString()))
        updater.updatePeopleEventsIfDeviceContactsChanged()
        assertEquals(listOf("1990-05-17"), storedEvents().map { it.date })
    }

    @Test
    fun enabledNamedaysAreWrittenBesideDeviceEventsAndTogglingThemForcesARewrite() = runBlocking {
        val anna = TestContacts.addContact("Anna Nováková")
        val birthday = TestContacts.addEvent(anna, Event.TYPE_BIRTHDAY, "1990-05-17")
        TestContacts.addContact("Jan")
        updater.updatePeopleEventsIfDeviceContactsChanged()

        // Turning namedays on changes no contact, yet the next check rewrites the table: it then
        // holds the device birthday followed by nameday rows for the current year, with event type
        // 1 and device event id -1.
        preferences.edit().putBoolean(NamedayUserSettings.KEY_ENABLED, true).commit()
        updater.updatePeopleEventsIfDeviceContactsChanged()
        val year = DateProvider().today().year
        assertEquals(
            listOf(Triple(0, birthday, "1990-05-17"), Triple(1, -1L, "$year-07-26"), Triple(1, -1L, "$year-06-24")),
            storedEvents().map { Triple(it.eventType, it.deviceEventId, it.date) }
        )

        // Turning namedays off again leaves only the device birthday.
        preferences.edit().putBoolean(NamedayUserSettings.KEY_ENABLED, false).commit()
        updater.updatePeopleEventsIfDeviceContactsChanged()
        assertEquals(listOf("1990-05-17"), storedEvents().map { it.date })
    }

    @Test
    fun deviceEventsMapEachStoredDateAndKind() = runBlocking {
        // A contact with a null name and a lookup key holding a slash; the expected Contact has an
        // empty display name and the key percent-encoded as lookup%2Fkey.
        val bob = TestContacts.addContact(null, "lookup/key")
        // "--02-29" carries no year, so it maps to Date(29, 2, null).
        val birthday = TestContacts.addEvent(bob, Event.TYPE_BIRTHDAY, "--02-29")
        val custom = TestContacts.addEvent(bob, Event.TYPE_CUSTOM, "2001-01-02", "Graduation")
        val other = TestContacts.addEvent(bob, Event.TYPE_OTHER, "2002-03-04")
        // A row whose date cannot be parsed is left out of the fetched list.
        TestContacts.addEvent(bob, Event.TYPE_BIRTHDAY, "not a date")

        val contact = Contact(bob, DisplayName(""), "lookup%2Fkey")
        assertEquals(
            listOf(
                PeopleEvent(birthday, StandardLabel.BIRTHDAY, Date(29, 2, null), contact),
                PeopleEvent(custom, StandardLabel.CUSTOM, Date(2, 1, 2001), contact),
                PeopleEvent(other, StandardLabel.OTHER, Date(4, 3, 2002), contact)
            ),
            repository.fetchDevicePeopleEvents()
        )
    }

    @Test
    fun labelsComeFromTheEventRowOrFallBackToOther() {
        val anna = TestContacts.addContact("Anna")
        val custom = TestContacts.addEvent(anna, Event.TYPE_CUSTOM, "2001-01-02", "Graduation")
        val empty = TestContacts.addEvent(anna, Event.TYPE_CUSTOM, "2001-01-02", "")
        val reader = ContactEventLabelReader(context.contentResolver)
        val strings = Strings(context.resources)

        // A custom event returns its own label text with id 4; an empty custom label and an id
        // with no row both fall back to OTHER, while standard labels format from resources, as
        // "Birthday".
        assertEquals("Graduation", reader.getLabel(custom).format(strings))
        assertEquals(4, reader.getLabel(custom).id)
        assertEquals(StandardLabel.OTHER, reader.getLabel(empty))
        assertEquals(StandardLabel.OTHER, reader.getLabel(999))
        assertEquals("Birthday", StandardLabel.BIRTHDAY.format(strings))
    }

    @Test
    fun contactChangesRunTheSyncAndReplacedEventsRefreshTheWidgets() {
        val calls = mutableListOf<String>()
        // The widget observer watches the database and calls the updaters in list order each time
        // the events are replaced.
        RefreshWidgetsObserver(
            database,
            AppWidgetsRefresher(listOf(AppWidgetUpdater { calls += "first" }, AppWidgetUpdater { calls += "second" }))
        ).startObserving()
        val anna = TestContacts.addContact("Anna")
        TestContacts.addEvent(anna, Event.TYPE_BIRTHDAY, "1990-05-17")

        // startObserving already triggers a sync: the stored birthday and one round of widget
        // calls are visible as soon as it returns.
        ContactEventsObserver(context.contentResolver, updater, CoroutineScope(Dispatchers.Unconfined))
            .startObserving()
        assertEquals(listOf("1990-05-17"), storedEvents().map { it.date })
        assertEquals(listOf("first", "second"), calls)

        // Adding an event through the provider notifies the observer, which syncs again and causes
        // a second round of widget updates.
        TestContacts.addEvent(anna, Event.TYPE_ANNIVERSARY, "2015-09-12")
        assertEquals(listOf("1990-05-17", "2015-09-12"), storedEvents().map { it.date })
        assertEquals(listOf("first", "second", "first", "second"), calls)
    }

    @Test
    fun appWidgetUpdaterAsksThisPackagesWidgetsToUpdate() {
        // Registers one installed provider for the widget class in the shadow manager and binds
        // widget id 7 to it.
        val manager = AppWidgetManager.getInstance(context)
        val provider = ComponentName(context, "com.garsaza.specialdates.Widget")
        shadowOf(manager).addInstalledProvider(AppWidgetProviderInfo().apply { this.provider = provider })
        shadowOf(manager).setAllowedToBindAppWidgets(true)
        manager.bindAppWidgetIdIfAllowed(7, provider)

        // The updater sends a single ACTION_APPWIDGET_UPDATE broadcast aimed at that provider and
        // carrying its bound ids, here only 7.
        PackageAppWidgetUpdater(context, manager).update()

        val sent = shadowOf(context).broadcastIntents.single()
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, sent.action)
        assertEquals(provider, sent.component)
        assertTrue(intArrayOf(7).contentEquals(sent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)))
    }
}
