package contactstore

/**
 * A device contact with its event rows, one per stored date.
 */
data class DeviceContact(
    val id: Long,
    val name: String?,
    val lookupKey: String?,
    val events: List<DeviceEvent>
)

data class DeviceEvent(val id: Long, val kind: ContactEventKind, val date: ContactDate)
