/*
 * Builds the donation repository on top of the Play billing data source and default schedulers.
 */
package app.donation.billing

import android.app.Application
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesUpdatedListener
import scheduling.defaultSchedulersConfiguration

class DonationFactory {
    fun createRepository(application: Application) = DonationRepositoryImpl(
        PlayBillingDataSource(BillingClientProvider(application)),
        defaultSchedulersConfiguration()
    )

    /**
     * Passed as a factory so the data source supplies its own purchases listener; each call builds
     * a client with pending purchases enabled.
     */
    private class BillingClientProvider(
        private val application: Application
    ) : (PurchasesUpdatedListener) -> BillingClient {
        override fun invoke(
            purchasesUpdatedListener: PurchasesUpdatedListener
        ): BillingClient = BillingClient.newBuilder(application)
            .setListener(purchasesUpdatedListener).enablePendingPurchases().build()
    }
}
