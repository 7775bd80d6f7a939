/*
 * Donation item state: already bought, offerable, or not offerable.
 */
package app.donation.billing

sealed class DonationAvailabilityStatus {
    object Purchased : DonationAvailabilityStatus()
    object Available : DonationAvailabilityStatus()
    object Unavailable : DonationAvailabilityStatus()
}
