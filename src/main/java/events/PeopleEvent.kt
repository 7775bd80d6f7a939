package events

import app.peopleevents.EventLabel
import contacts.Contact
import date.Date
import java.util.Objects

/**
 * One event of one contact; id is the device event's, null for a nameday.
 */
data class PeopleEvent(
    val id: Long?,
    val label: EventLabel,
    val date: Date,
    val contact: Contact
) {
    /**
     * The stored hash must be the same in every process, so the label hashes by its id: an
     * enum's own hashCode changes from run to run.
     */
    override fun hashCode() = Objects.hash(id, label.id, date, contact)
}
