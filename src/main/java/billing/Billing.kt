package billing

import app.donation.billing.DonationRepository

/**
 * The app's billing is its donation repository (DonationRepositoryImpl).
 */
interface Billing : DonationRepository
