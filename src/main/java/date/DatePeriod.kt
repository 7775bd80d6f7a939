package date

/**
 * The year of a date that has one; a date stored without a year has none to give.
 */
val Date.year: Int get() = checkNotNull(yearOrNull) { "$this has no year" }

/**
 * The days from [start] to [end], both included; both ends have a year.
 */
class DatePeriod(val start: Date, val end: Date) {
    /**
     * A date without a year is inside when it falls in the period in any of the years the period
     * touches, so 1 January is inside 20 December to 10 January.
     */
    fun contains(date: Date): Boolean =
        if (date.yearOrNull == null) (start.year..end.year).any { contains(date.copy(yearOrNull = it)) }
        else date.key() in start.key()..end.key()

    private fun Date.key() = (year * 100 + month) * 100 + dayOfMonth
}
