package contacts

/**
 * A device contact as the events keep it; equal by value.
 */
data class Contact(
    val contactID: Long,
    val displayName: DisplayName,
    val lookupKey: String
) {
    /**
     * The given names of the display name: first when it starts with the last name ("Smith Maria
     * Anna" gives Maria and Anna), second when it ends with it (Smith and Maria). A one-word name
     * is itself in both.
     */
    val nameVariants: Pair<List<String>, List<String>>
        get() = displayName.fullName.split(' ').let { words ->
            if (words.size == 1) words to words else words.drop(1) to words.dropLast(1)
        }
}

data class DisplayName(val fullName: String)
