/*
 * Works out namedays for every contact using the nameday calendar for the user's locale. Each
 * contact's name variants, chosen by the last-name-first setting, are looked up in a calendar to
 * get dates. The annual list uses the calendar for today's year. The period query gathers events
 * from the calendars for the period's start and end years, then keeps only the dates inside the
 * period.
 */
package app.peopleevents

import calendars.NamedayCalendarProvider
import contacts.Contact
import contacts.ContactUseCase
import date.Date
import date.DatePeriod
import date.DateProvider
import date.year
import events.PeopleEvent
import nameday.NamedayCalendar
import settings.NamedayInfo
import settings.NamedayUserSettings
import settings.isLastNameFirst
import settings.locale

internal class NamedayEventsProvider(
    private val namedayUserSettings: NamedayUserSettings,
    private val namedayCalendarProvider: NamedayCalendarProvider,
    private val contactUseCase: ContactUseCase,
    private val dateProvider: DateProvider
) : NamedaysProvider {

    override suspend fun fetchAnnualNamedays(): List<AnnualPeopleNameday> {
        // The calendar is fetched per name, for today's year.
        return contactUseCase.contacts().flatMap { contact ->
            getNamedayDates(contact).map { AnnualPeopleNameday(contact, it) }
        }
    }

    /**
     * Example: Dec 20 2023 to Jan 10 2024 gives years {2024, 2023}; both calendars' namedays are
     * collected, then December 2023 and January 2024 dates outside the range are dropped.
     */
    override fun getNamedaysInPeriod(timePeriod: DatePeriod): List<PeopleEvent> =
        getCalendarIdsForPeriod(timePeriod).flatMap { calendarId ->
            collectNamedaysForCalendar(calendarId)
        }.filter {
            timePeriod.contains(it.date)
        }

    private fun getNamedayDates(contact: Contact): List<Date> {
        // distinct removes a date produced by more than one name variant.
        return getNamedayNames(contact).map { getNamedayForName(it) }.flatMap { it.dates }.distinct()
    }

    private fun getNamedayForName(name: String): NamedayInfo =
        namedayCalendarProvider.calendarFor(
            namedayUserSettings.locale,
            dateProvider.today().year
        ).findNameday(name)

    private fun collectNamedaysForCalendar(year: Int): List<PeopleEvent> {
        val calendar = namedayCalendarProvider.calendarFor(namedayUserSettings.locale, year)

        return contactUseCase.contacts()
            .mapNotNull { contact ->
                findNamedayDates(calendar, contact)?.let { it to contact }
            }
            .flatMap { (dates, contact) ->
                dates.map { date -> PeopleEvent(null, StandardLabel.NAMEDAY, date, contact) }
            }
    }

    // For simplicity of implementation, we assume here that all period contains at most 2 years.
    private fun getCalendarIdsForPeriod(period: DatePeriod): Set<Int> =
        setOf(period.end.year, period.start.year)

    /**
     * Returns null when no name yields a date, so mapNotNull drops the contact.
     */
    private fun findNamedayDates(calendar: NamedayCalendar, contact: Contact): List<Date>? {
        return getNamedayNames(contact)
            .map { calendar.findNamedayInStrategy(it) }
            .filter { it.dates.isNotEmpty() }
            .ifEmpty { null }
            ?.flatMap { it.dates }
    }

    private fun getNamedayNames(contact: Contact): Iterable<String> {
        val nameVariants = contact.nameVariants
        // The pair's first element is used when last name comes first, otherwise the second.
        return if (namedayUserSettings.isLastNameFirst) nameVariants.first else nameVariants.second
    }
}
