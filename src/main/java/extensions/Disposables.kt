package extensions

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Keeps the subscription in the composite, so clearing the composite ends it.
 */
fun CompositeDisposable.applyToDisposable(disposable: Disposable) {
    add(disposable)
}
