package settings

import date.Date

/**
 * The name days of one name in one year's calendar; empty when the calendar lacks the name.
 */
class NamedayInfo(val dates: List<Date>)
