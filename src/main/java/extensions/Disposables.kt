package extensions

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Keeps the subscription in the composite, so clearing the composite ends it.
 */
fun CompositeDisposable.applyToDisposable(disposable: Disposable) {
    add(disposable)
}
