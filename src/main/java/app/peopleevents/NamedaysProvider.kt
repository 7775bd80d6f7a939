/*
 * Name-day events, either for a whole year or for a date period.
 */
package app.peopleevents

import date.DatePeriod
import events.PeopleEvent

interface NamedaysProvider {
    suspend fun fetchAnnualNamedays(): List<AnnualPeopleNameday>

    fun getNamedaysInPeriod(timePeriod: DatePeriod): List<PeopleEvent>
}
