package scheduling

import android.os.Handler
import android.os.Looper
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * The schedulers that background work, blocking calls and results run on.
 */
interface SchedulersConfiguration {
    fun computation(): Scheduler
    fun io(): Scheduler
    fun main(): Scheduler
}

/**
 * Rx's own computation and io schedulers; results are delivered on the main looper.
 */
fun defaultSchedulersConfiguration(): SchedulersConfiguration = object : SchedulersConfiguration {
    private val main = Schedulers.from { Handler(Looper.getMainLooper()).post(it) }

    override fun computation() = Schedulers.computation()
    override fun io() = Schedulers.io()
    override fun main() = main
}

/**
 * Subscribes on the io scheduler and delivers the result on the main one.
 */
fun <T : Any> Single<T>.with(configuration: SchedulersConfiguration): Single<T> =
    subscribeOn(configuration.io()).observeOn(configuration.main())

/**
 * For retryWhen: each of the first [times] errors is retried [delay] seconds later; the next
 * error passes on.
 */
fun Flowable<Throwable>.retryWithDelay(times: Int, delay: Long, scheduler: Scheduler): Flowable<Long> {
    var retries = 0
    return flatMap { error ->
        if (retries++ < times) Flowable.timer(delay, TimeUnit.SECONDS, scheduler) else Flowable.error(error)
    }
}
