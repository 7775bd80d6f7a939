/*
 * Billing backend as one-shot Singles for connection and item lookup, plus a synchronous purchase
 * check and disconnect.
 */
package app.donation.billing

import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import io.reactivex.rxjava3.core.Single

interface BillingDataSource {
    fun querySkuDetails(skuDetailsParams: SkuDetailsParams): Single<Result<SkuDetails>>

    fun endConnection()

    fun observeConnectionStatus(): Single<ConnectionStatus>

    fun hasActivePurchases(): Boolean
}
