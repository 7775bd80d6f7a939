package date

import java.text.DateFormatSymbols

/**
 * Writes a date as people read it: day, month name, and the year when there is one.
 */
class DateLabelCreator {
    fun format(date: Date): String {
        val month = DateFormatSymbols.getInstance().months[date.month - 1]
        return listOfNotNull(date.dayOfMonth, month, date.yearOrNull).joinToString(" ")
    }
}
