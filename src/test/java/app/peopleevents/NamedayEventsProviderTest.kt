/*
 * Checks NamedayEventsProvider against the nameday calendar in the app resources and contacts
 * added through TestContacts. fetchAnnualNamedays gives one entry per distinct date of the
 * contacts' names in the current year, and the name-order preference decides which part of a
 * display name is looked up. getNamedaysInPeriod returns NAMEDAY events for matching contacts,
 * looking in every calendar year the period spans.
 */
package app.peopleevents

import calendars.NamedayCalendarProvider
import contacts.Contact
import contacts.ContactUseCase
import contacts.DisplayName
import contactsprovider.TestContacts
import contactstore.ContactStore
import core.Preferences
import date.Date
import date.DatePeriod
import date.DateProvider
import date.year
import events.PeopleEvent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import settings.NamedayUserSettings

@RunWith(RobolectricTestRunner::class)
class NamedayEventsProviderTest {
    private val context = RuntimeEnvironment.getApplication()
    private val preferences = Preferences(context)
    private val provider = NamedayEventsProvider(
        NamedayUserSettings(preferences), NamedayCalendarProvider(context.resources),
        ContactUseCase(ContactStore(context.contentResolver)), DateProvider()
    )

    @Before
    fun setUp() = TestContacts.register()

    @Test
    fun annualNamedaysGiveOneEntryPerDistinctDateOfTheNamesInTheChosenOrder() = runBlocking {
        // By default this contact yields two dates and Xaver none; setting last-name-first changes
        // which name is looked up, leaving only the 29 June date.
        TestContacts.addContact("Petr Pavel Novák")
        TestContacts.addContact("Xaver")
        val year = DateProvider().today().year
        assertEquals(listOf(Date(22, 2, year), Date(29, 6, year)), provider.fetchAnnualNamedays().map { it.date })

        preferences.edit().putBoolean(NamedayUserSettings.KEY_LAST_NAME_FIRST, true).commit()
        assertEquals(listOf(Date(29, 6, year)), provider.fetchAnnualNamedays().map { it.date })
    }

    @Test
    fun namedaysInPeriodComeFromEachYearItTouchesAndMatchIgnoringCaseAndAccents() {
        TestContacts.addContact("Karina")
        TestContacts.addContact("Štěpán Novák")
        val jiri = TestContacts.addContact("jiri")
        TestContacts.addContact("Xaver")
        // The period crosses New Year, so both 2024 and 2025 are searched: Karina matches 2
        // January 2025 and Štěpán Novák 26 December 2024.
        val winter = DatePeriod(Date(20, 12, 2024), Date(10, 1, 2025))

        assertEquals(
            listOf("Karina" to Date(2, 1, 2025), "Štěpán Novák" to Date(26, 12, 2024)),
            provider.getNamedaysInPeriod(winter).map { it.contact.displayName.fullName to it.date }
        )
        // The lowercase, unaccented "jiri" still matches; the event has no device id and the
        // contact's lookup key is "key-jiri".
        assertEquals(
            listOf(
                PeopleEvent(null, StandardLabel.NAMEDAY, Date(24, 4, 2025), Contact(jiri, DisplayName("jiri"), "key-jiri"))
            ),
            provider.getNamedaysInPeriod(DatePeriod(Date(1, 4, 2025), Date(30, 4, 2025)))
        )
        // A yearless date is checked against the period by day and month only: 1 January falls
        // inside the winter period, 1 February does not.
        assertEquals(listOf(true, false), listOf(Date(1, 1, null), Date(1, 2, null)).map(winter::contains))
    }
}
