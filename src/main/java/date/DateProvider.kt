/*
 * Reads today from the default Calendar and shifts its 0-based month to 1-based.
 */
package date

import java.util.Calendar

/**
 * The device's current date.
 */
class DateProvider {
    fun today(): Date = Calendar.getInstance().run {
        Date(get(Calendar.DAY_OF_MONTH), get(Calendar.MONTH) + 1, get(Calendar.YEAR))
    }
}
