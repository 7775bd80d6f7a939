package contacts

/**
 * A device contact as the events keep it; equal by value.
 */
data class Contact(
    val contactID: Long,
    val displayName: DisplayName,
    val lookupKey: String
)

data class DisplayName(val fullName: String)
