/*
 * Purchase update payload; a null purchase list arrives as empty.
 */
package app.donation.billing

import com.android.billingclient.api.Purchase

data class PurchaseResult(
    val responseCode: Int,
    val purchases: List<Purchase>
)
