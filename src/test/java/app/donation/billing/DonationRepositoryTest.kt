/*
 * Exercises DonationRepositoryImpl against a scripted billing source and a scheduler configuration
 * whose computation scheduler is a virtual clock, so retry delays pass only when a test moves that
 * clock. Each test subscribes to the repository's private status processor by reflection before
 * calling refreshAvailability or connect, because a PublishProcessor hands values only to
 * subscribers already attached. The fake source records SKU queries, counts connection attempts
 * and notes when the connection was ended, and the tests compare those records with the emitted
 * statuses. Errors that escape the streams are captured through the RxJava global error handler,
 * which is reset after every test.
 */
package app.donation.billing

import android.os.Looper
import app.donation.billing.DonationAvailabilityStatus.Available
import app.donation.billing.DonationAvailabilityStatus.Purchased
import app.donation.billing.DonationAvailabilityStatus.Unavailable
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.processors.PublishProcessor
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.schedulers.TestScheduler
import io.reactivex.rxjava3.subscribers.TestSubscriber
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import scheduling.SchedulersConfiguration
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DonationRepositoryTest {
    /**
     * TestScheduler runs scheduled work only when advanceTimeBy moves its clock, so delayed
     * retries stay pending until a test does so.
     */
    private val timer = TestScheduler()
    /**
     * io and main run work inline on the calling thread, so emissions on those schedulers have
     * already happened when connect or refreshAvailability returns.
     */
    private val schedulers = object : SchedulersConfiguration {
        override fun computation() = timer
        override fun io() = Schedulers.trampoline()
        override fun main() = Schedulers.trampoline()
    }

    /**
     * The defaults describe a working store: nothing purchased, a SKU answer for product
     * removeads, no failing connection attempts and a Connected status.
     */
    private class TestBillingDataSource(
        private val purchased: Boolean = false,
        private val sku: Result<SkuDetails> = Result.success(SkuDetails("""{"productId":"removeads","type":"inapp"}""")),
        private val failedConnections: Int = 0,
        private val connection: ConnectionStatus = ConnectionStatus.Connected,
    ) : BillingDataSource {
        val skuQueries = mutableListOf<SkuDetailsParams>()
        var connectionAttempts = 0
        var ended = false

        override fun querySkuDetails(skuDetailsParams: SkuDetailsParams): Single<Result<SkuDetails>> {
            skuQueries.add(skuDetailsParams)
            return Single.just(sku)
        }

        override fun endConnection() {
            ended = true
        }

        /**
         * defer re-runs the block on every subscription, so each resubscription by a retry counts
         * as a new attempt. With failedConnections = 2 the attempts with counter 0 and 1 fail and
         * the third succeeds.
         */
        override fun observeConnectionStatus(): Single<ConnectionStatus> = Single.defer {
            if (connectionAttempts++ < failedConnections) Single.error(IllegalStateException("no service"))
            else Single.just(connection)
        }

        override fun hasActivePurchases() = purchased
    }

    /**
     * Restores the default global error handler, so a handler installed by one test does not
     * capture errors from the next.
     */
    @After
    fun resetPlugins() = RxJavaPlugins.reset()

    /**
     * Reads the private statusSubject field reflectively and attaches a TestSubscriber to it; the
     * cast is unchecked because reflection returns an untyped value.
     */
    @Suppress("UNCHECKED_CAST")
    private fun DonationRepositoryImpl.statuses(): TestSubscriber<DonationAvailabilityStatus> =
        (javaClass.getDeclaredField("statusSubject").apply { isAccessible = true }.get(this)
            as PublishProcessor<DonationAvailabilityStatus>).test()

    /**
     * Subscribes before either call so that no emission is lost, then returns every status emitted
     * by refreshAvailability followed by connect.
     */
    private fun refreshAfterConnect(repository: DonationRepositoryImpl) =
        repository.statuses().also {
            repository.refreshAvailability()
            repository.connect()
        }.values()

    @Test
    fun connectThenRefreshQueriesTheSkuUnlessPurchased() {
        // With the defaults both statuses are Available, exactly one SKU query is sent for
        // removeads as an in-app type, and disconnect ends the billing connection.
        val available = TestBillingDataSource()
        val repository = DonationRepositoryImpl(available, schedulers)
        assertEquals(listOf(Available, Available), refreshAfterConnect(repository))
        val query = available.skuQueries.single()
        assertEquals(listOf("removeads"), query.skusList)
        assertEquals(BillingClient.SkuType.INAPP, query.skuType)
        repository.disconnect()
        assertTrue(available.ended)

        // A failed SKU lookup turns the second status into Unavailable.
        val unavailable = TestBillingDataSource(sku = Result.failure(IllegalStateException("unavailable")))
        assertEquals(
            listOf(Available, Unavailable),
            refreshAfterConnect(DonationRepositoryImpl(unavailable, schedulers))
        )

        // With an active purchase the second status is Purchased and no SKU query is made.
        val purchased = TestBillingDataSource(purchased = true)
        assertEquals(
            listOf(Available, Purchased),
            refreshAfterConnect(DonationRepositoryImpl(purchased, schedulers))
        )
        assertTrue(purchased.skuQueries.isEmpty())
    }

    @Test
    fun failedConnectionsAreRetriedAfterTheDelayThenTheErrorPassesOn() {
        val errors = mutableListOf<Throwable>()
        RxJavaPlugins.setErrorHandler { errors.add(it) }

        // Two failures and then success: at 999 ms only the first attempt has run, and after 2000
        // ms in total both retries have run, giving three attempts and a single Available.
        val recovering = TestBillingDataSource(failedConnections = 2)
        val repository = DonationRepositoryImpl(recovering, schedulers)
        val statuses = repository.statuses()
        repository.connect()
        timer.advanceTimeBy(999, TimeUnit.MILLISECONDS)
        assertEquals(1, recovering.connectionAttempts)
        timer.advanceTimeBy(1001, TimeUnit.MILLISECONDS)
        assertEquals(3, recovering.connectionAttempts)
        statuses.assertValues(Available)

        // A source that never connects: ten seconds of virtual time allow the first attempt plus
        // three retries, four in all, after which the failure reaches the global handler wrapped
        // in an error whose cause carries the original "no service" message.
        val failing = TestBillingDataSource(failedConnections = Int.MAX_VALUE)
        DonationRepositoryImpl(failing, schedulers).connect()
        timer.advanceTimeBy(10, TimeUnit.SECONDS)
        assertEquals(4, failing.connectionAttempts)
        assertEquals("no service", errors.single().cause?.message)
    }

    @Test
    fun aDisconnectedServicePushesNothingAndRaisesNoError() {
        val errors = mutableListOf<Throwable>()
        RxJavaPlugins.setErrorHandler { errors.add(it) }
        // A Disconnected status is not treated as an error: no status is pushed and the error
        // handler receives nothing.
        val repository = DonationRepositoryImpl(TestBillingDataSource(connection = ConnectionStatus.Disconnected), schedulers)
        val statuses = repository.statuses()
        repository.connect()
        statuses.assertNoValues()
        assertEquals(emptyList<Throwable>(), errors)
    }

    @Test
    fun playBillingWithoutAStoreAnswersUnpaid() {
        // Uses the repository built by the factory for the Robolectric application, where no store
        // answers; the loop drives the main looper for up to five seconds until two statuses have
        // arrived.
        val repository = DonationFactory().createRepository(RuntimeEnvironment.getApplication())
        val statuses = repository.statuses()
        repository.refreshAvailability()
        repository.connect()
        val deadline = System.currentTimeMillis() + 5_000
        while (statuses.values().size < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(listOf(Available, Unavailable), statuses.values())
        repository.disconnect()
    }
}
