package calendars

import android.content.res.Resources
import date.Date
import nameday.NamedayCalendar
import settings.NamedayLocale
import java.util.concurrent.ConcurrentHashMap

/**
 * Reads a locale's name-day calendar from its raw file; each locale and year is read once.
 */
class NamedayCalendarProvider(private val resources: Resources) {
    private val calendars = ConcurrentHashMap<Pair<NamedayLocale, Int>, NamedayCalendar>()

    /**
     * The locale's name days fall on the same day and month every year.
     */
    fun calendarFor(locale: NamedayLocale, year: Int): NamedayCalendar = calendars.getOrPut(locale to year) {
        NamedayCalendar(resources.openRawResource(locale.calendar).bufferedReader().useLines { lines ->
            lines.filter { it.isNotBlank() }.map { it.split(',') }
                .map { (name, day, month) -> name to Date(day.toInt(), month.toInt(), year) }.toList()
        })
    }
}
