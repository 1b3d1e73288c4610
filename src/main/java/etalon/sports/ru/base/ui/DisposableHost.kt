/*
 * Lets an implementing class keep its Rx subscriptions in one CompositeDisposable and route server
 * errors from Single and Completable chains to a BaseView.
 */
package etalon.sports.ru.base.ui

import etalon.sports.ru.base.view.BaseView
import etalon.sports.ru.api.error.ServerErrorException
import io.reactivex.Completable
import io.reactivex.Single

interface DisposableHost {
    val disposables: io.reactivex.disposables.CompositeDisposable

    fun dispose() {
        disposables.clear()
    }

    /**
     * Runs the job right away and tracks the subscription it returns, so a later clear disposes
     * it.
     */
    fun addDisposable(job: () -> io.reactivex.disposables.Disposable) {
        disposables.add(job())
    }

    fun clearDisposables() {
        disposables.clear()
    }

    /**
     * Side effect only: the error still reaches downstream subscribers. Non-server errors are
     * skipped, and a null view means nothing is reported.
     */
    fun Completable.attachErrorHandler(view: BaseView?): Completable {
        return doOnError { error ->
            if (error is ServerErrorException) {
                view?.handleServerError(error)
            }
        }
    }

    fun <T> Single<T>.attachSingleErrorHandler(view: BaseView?): Single<T> {
        return doOnError { error ->
            if (error is ServerErrorException) {
                view?.handleServerError(error)
            }
        }
    }
}
