package settings

import com.garsaza.specialdates.R

/**
 * The name-day calendars the app ships, each a raw file of lines `name,day,month`.
 */
enum class NamedayLocale(val calendar: Int) {
    CS(R.raw.namedays_cs)
}
