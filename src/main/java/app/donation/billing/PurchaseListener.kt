package app.donation.billing

/**
 * Receives the purchase updates that PlayBillingDataSource gets from the billing client.
 */
interface PurchaseListener {
    fun onPurchasesUpdated(purchaseResult: PurchaseResult)
}
