package date

/**
 * A day of a month (both 1-based); [yearOrNull] is null for a date stored without a year.
 */
data class Date(val dayOfMonth: Int, val month: Int, val yearOrNull: Int?)
