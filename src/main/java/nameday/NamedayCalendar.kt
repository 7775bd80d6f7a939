package nameday

import date.Date
import settings.NamedayInfo
import java.text.Normalizer

/**
 * One year's name days of a locale: each name with its dates of that year.
 */
class NamedayCalendar(namedays: List<Pair<String, Date>>) {
    private val byName = namedays.groupBy({ it.first }, { it.second })
    private val byFoldedName = namedays.groupBy({ fold(it.first) }, { it.second })

    /**
     * The name as the calendar writes it.
     */
    fun findNameday(name: String) = NamedayInfo(byName[name].orEmpty())

    /**
     * The locale's matching: case and accents are ignored, as names are often typed without them
     * ("jiri" finds Jiří).
     */
    fun findNamedayInStrategy(name: String) = NamedayInfo(byFoldedName[fold(name)].orEmpty())

    private fun fold(name: String) =
        Normalizer.normalize(name, Normalizer.Form.NFD).replace(Regex("\\p{M}"), "").lowercase()
}
