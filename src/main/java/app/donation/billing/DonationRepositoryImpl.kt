/*
 * Turns billing connection events into donation states on one shared processor. connect starts the
 * connection, retries errors through retryWithDelay, and pushes Available once the client reports
 * Connected. refreshAvailability waits for the next pushed status, then checks purchases: an owned
 * purchase pushes Purchased, otherwise the removeads item lookup pushes Available or Unavailable.
 * The processor keeps no history, so a refresh must subscribe before the status it needs is
 * pushed.
 */
package app.donation.billing

import billing.Billing
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import io.reactivex.rxjava3.disposables.CompositeDisposable
import extensions.applyToDisposable
import io.reactivex.rxjava3.processors.PublishProcessor
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import scheduling.SchedulersConfiguration
import scheduling.retryWithDelay
import scheduling.with

class DonationRepositoryImpl constructor(
    private val billingClient: BillingDataSource,
    private val schedulersConfiguration: SchedulersConfiguration,
) : Billing {
    /**
     * Set only by a successful removeads lookup; a failed lookup leaves the earlier value.
     */
    private var skuDetails: SkuDetails? = null
    /**
     * Statuses offered with no subscriber are lost, and offer also drops an item when a subscriber
     * has not requested one.
     */
    private val statusSubject = PublishProcessor.create<DonationAvailabilityStatus>()
    private val disposables = CompositeDisposable()

    /**
     * Completes after one status, so each refresh reacts to at most one push.
     */
    private fun onReadyStatus(): Flowable<DonationAvailabilityStatus> =
        statusSubject.take(1)

    override fun disconnect() {
        billingClient.endConnection()
    }

    override fun refreshAvailability() {
        disposables.applyToDisposable(
            onReadyStatus()
                .doOnNext { onBillingReady(this, it) }
                .subscribe()
        )
    }

    /**
     * Only Connected passes the filter, so this chain pushes Available or nothing; Disconnected
     * never becomes Unavailable here.
     */
    override fun connect() {
        disposables.applyToDisposable(
            billingClient.observeConnectionStatus()
                .retryWhen { applyRetry(this, it) }
                .filter { isConnected(it) }
                .flatMapSingle { mapToStatusStream(it) }
                .subscribe { pushStatus(this, it) }
        )
    }

    private fun queryRemoveAdsSku() {
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(listOf("removeads"))
            .setType(BillingClient.SkuType.INAPP)
            .build()
        billingClient.querySkuDetails(params)
            .with(schedulersConfiguration)
            .doOnSuccess {
                handleSkuDetails(this, it)
            }
            .subscribe()
    }

    /**
     * An owned purchase skips the item lookup and pushes Purchased synchronously on the calling
     * thread.
     */
    private fun checkAvailability() {
        if (billingClient.hasActivePurchases()) {
            statusSubject.onNext(DonationAvailabilityStatus.Purchased)
        } else {
            queryRemoveAdsSku()
        }
    }

    companion object {
        private fun pushStatus(repo: DonationRepositoryImpl, status: DonationAvailabilityStatus) =
            repo.statusSubject.offer(status)

        private fun mapToAvailability(status: ConnectionStatus) = when (status) {
            ConnectionStatus.Connected -> DonationAvailabilityStatus.Available
            ConnectionStatus.Disconnected -> DonationAvailabilityStatus.Unavailable
        }

        private fun mapToStatusStream(connectionStatus: ConnectionStatus) = Single.fromCallable {
            mapToAvailability(connectionStatus)
        }

        private fun isConnected(status: ConnectionStatus): Boolean =
            status == ConnectionStatus.Connected

        private fun applyRetry(
            repo: DonationRepositoryImpl,
            errors: Flowable<Throwable>
        ) = errors.retryWithDelay(3, 1, repo.schedulersConfiguration.computation())

        /**
         * Example: an OK lookup caches the item and offers Available; a non-OK response arrives as
         * a failure Result and offers Unavailable.
         */
        private fun handleSkuDetails(
            repo: DonationRepositoryImpl,
            result: Result<SkuDetails>
        ) {
            if (result.isSuccess) {
                repo.skuDetails = result.getOrThrow()
                repo.statusSubject.offer(DonationAvailabilityStatus.Available)
            } else {
                repo.statusSubject.offer(DonationAvailabilityStatus.Unavailable)
            }
        }

        private fun onBillingReady(
            repo: DonationRepositoryImpl,
            status: DonationAvailabilityStatus
        ) {
            repo.checkAvailability()
        }
    }
}
