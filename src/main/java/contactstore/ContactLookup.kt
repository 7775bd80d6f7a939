/*
 * Reads a device contact's lookup key, which may be null.
 */
package contactstore

object ContactLookup {
    fun lookupKeyOf(contact: DeviceContact): String? = contact.lookupKey
}
