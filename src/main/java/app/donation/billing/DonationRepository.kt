/*
 * Connection lifecycle and availability refresh for the donation billing.
 */
package app.donation.billing

interface DonationRepository {
    fun connect()
    fun disconnect()
    fun refreshAvailability()
}
