package app.peopleevents

import common.Strings

/**
 * The label of contact event to be presented.
 */
sealed interface EventLabel {
    /**
     * Sealed, so implementations must sit in this package and module.
     */
    val id: Int

    fun format(strings: Strings): String
}
