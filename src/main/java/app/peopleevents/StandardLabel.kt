package app.peopleevents

import com.garsaza.specialdates.R
import common.Strings

/**
 * The labels the app knows; CUSTOM shares id 4 with every CustomLabel.
 */
enum class StandardLabel(override val id: Int, private val text: Int) : EventLabel {
    BIRTHDAY(0, R.string.label_birthday),
    NAMEDAY(1, R.string.label_nameday),
    ANNIVERSARY(2, R.string.label_anniversary),
    OTHER(3, R.string.label_other),
    CUSTOM(4, R.string.label_custom);

    override fun format(strings: Strings): String = strings.getString(text)
}
