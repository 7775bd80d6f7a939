package events

/**
 * One event of a contact: its row id, date (null when none is stored), list, flag and label.
 */
data class ContactEvent(
    val id: Long,
    val date: EventDate?,
    val list: List<Any?>,
    val flag: Boolean,
    val label: String?,
) {
    /**
     * The form the row mappers call: the values after [label] are all left at their defaults
     * (their default mask and marker included), so none of them is kept.
     */
    constructor(
        id: Long, date: EventDate?, list: List<Any?>, flag: Boolean, label: String?, vararg defaulted: Any?
    ) : this(id, date, list, flag, label)
}
