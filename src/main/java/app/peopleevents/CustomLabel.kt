package app.peopleevents

import common.Strings

/**
 * The label for contact event which is not standard Android label.
 */
class CustomLabel(private val name: String) : EventLabel {
    /**
     * Every custom label shares id 4, whatever its name.
     */
    override val id: Int
        get() = StandardLabel.CUSTOM.id

    override fun format(strings: Strings): String = name
}
