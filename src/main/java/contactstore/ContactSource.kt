package contactstore

/**
 * Where contacts are read from.
 */
sealed class ContactSource {
    object AllContacts : ContactSource()
}
