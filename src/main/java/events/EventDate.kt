package events

import date.Date

/**
 * An event's date as the contacts provider stores it: yyyy-MM-dd, or --MM-dd when it has no year.
 */
data class EventDate(val date: Date) {

    /** Parses the stored [text]; any other form throws IllegalArgumentException. */
    constructor(text: String) : this(parse(text))
}

private val STORED_FORM = Regex("(\\d{4}|-)-(\\d{2})-(\\d{2})")

private fun parse(text: String): Date {
    val (year, month, day) = requireNotNull(STORED_FORM.matchEntire(text)) { "Not an event date: $text" }.destructured
    return Date(day.toInt(), month.toInt(), year.toIntOrNull())
}
