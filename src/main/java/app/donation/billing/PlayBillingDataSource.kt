/*
 * Adapts the callback-based Play Billing client to single-shot Rx calls. The client is built
 * lazily from the injected factory, with a purchases listener that forwards updates to an optional
 * PurchaseListener. Each subscription to querySkuDetails or observeConnectionStatus starts a new
 * async request, and lookup failures arrive as failure Results, not errors.
 */
package app.donation.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.PurchasesUpdatedListener
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

class PlayBillingDataSource(
    billingClient: (PurchasesUpdatedListener) -> BillingClient,
) : BillingDataSource {

    /**
     * Declared before the delegated billingClient property, which reads this field during
     * construction in declaration order; the factory, and its use of this, runs only on first
     * access.
     */
    private val billingClientLazy = lazy(
        BillingClientLazy(billingClient, this)
    )
    /**
     * Target of forwarded purchase updates; while null, dispatchPurchases drops them.
     */
    private var purchaseListener: PurchaseListener? = null

    override fun querySkuDetails(skuDetailsParams: SkuDetailsParams) = Single.create<Result<SkuDetails>> { emitter ->
        emitSkuDetails(this, skuDetailsParams, emitter)
    }

    /**
     * Reading billingClient here builds the client if it was never used.
     */
    override fun endConnection() {
        purchaseListener = null
        billingClient.endConnection()
    }

    override fun observeConnectionStatus() = Single.create<ConnectionStatus> { emitter ->
        emitConnectionStatus(this, emitter)
    }

    /**
     * Synchronous check: a null purchase list counts as none, and pending purchases are ignored,
     * since only the PURCHASED state matches.
     */
    override fun hasActivePurchases(): Boolean = billingClient
        .queryPurchases("inapp")
        .purchasesList
        .orEmpty()
        .any { purchase ->
            purchase.purchaseState == Purchase.PurchaseState.PURCHASED
        }

    private val billingClient by billingClientLazy

    private class BillingClientLazy(
        private val billingClient: (PurchasesUpdatedListener) -> BillingClient,
        private val dataSource: PlayBillingDataSource
    ) : () -> BillingClient {
        override fun invoke(): BillingClient = billingClient(PurchasesUpdatedListener { billingResult, list ->
            dispatchPurchases(dataSource, billingResult, list)
        })
    }

    companion object {
        private fun emitSkuDetails(
            dataSource: PlayBillingDataSource,
            skuDetailsParams: SkuDetailsParams,
            emitter: SingleEmitter<Result<SkuDetails>>,
        ) {
            dataSource.billingClient.querySkuDetailsAsync(skuDetailsParams) { billingResult, list ->
                handleSkuDetailsResult(emitter, billingResult, list)
            }
        }

        private fun dispatchPurchases(
            dataSource: PlayBillingDataSource,
            billingResult: BillingResult,
            list: List<Purchase>?,
        ) {
            dataSource.purchaseListener?.onPurchasesUpdated(
                PurchaseResult(billingResult.responseCode, list.orEmpty())
            )
        }

        /**
         * Example: OK with a list of two items succeeds with the first; any other code becomes a
         * failure Result with the debug message, still delivered through onSuccess so the Single
         * does not error.
         */
        private fun handleSkuDetailsResult(
            emitter: SingleEmitter<Result<SkuDetails>>,
            billingResult: BillingResult,
            list: List<SkuDetails>?,
        ) {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                val result = Result.success(requireNotNull(list).first())
                emitter.onSuccess(result)
            } else {
                val error = IllegalStateException(billingResult.debugMessage)
                val result = Result.failure<SkuDetails>(error)
                emitter.onSuccess(result)
            }
        }

        /**
         * Each subscription calls startConnection again; the first callback decides the value and
         * the emitter ignores later ones, so a disconnect after setup goes unreported.
         */
        private fun emitConnectionStatus(dataSource: PlayBillingDataSource, emitter: SingleEmitter<ConnectionStatus>) {
            dataSource.billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    emitter.onSuccess(ConnectionStatus.Connected)
                }

                override fun onBillingServiceDisconnected() {
                    emitter.onSuccess(ConnectionStatus.Disconnected)
                }
            })
        }
    }
}
