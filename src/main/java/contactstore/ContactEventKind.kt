package contactstore

/**
 * The event types of the contacts provider; Other stands for every remaining type.
 */
sealed class ContactEventKind {
    object Birthday : ContactEventKind()
    object Anniversary : ContactEventKind()
    data class Custom(val label: String?) : ContactEventKind()
    object Other : ContactEventKind()
}
