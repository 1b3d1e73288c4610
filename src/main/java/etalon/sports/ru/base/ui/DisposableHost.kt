package etalon.sports.ru.base.ui

import core.BaseView
import etalon.sports.ru.api.error.ServerErrorException
import io.reactivex.Completable
import io.reactivex.Single

interface DisposableHost {
    fun getDisposables(): io.reactivex.disposables.CompositeDisposable

    fun dispose()

    /**
     * job runs at once, and what it returns is registered for clearing.
     */
    fun addDisposable(job: () -> io.reactivex.disposables.Disposable) {
        getDisposables().c(job())
    }

    fun clearDisposables() {
        getDisposables().b()
    }

    /**
     * Only ServerErrorException is passed to the view; other errors and a null view are not
     * handled here.
     */
    fun Completable.attachErrorHandler(view: BaseView?): Completable {
        return f { error ->
            if (error is ServerErrorException) {
                view?.handleServerError(error)
            }
        }
    }

    /**
     * This follows the same rule as attachErrorHandler.
     */
    fun <T> Single<T>.attachSingleErrorHandler(view: BaseView?): Single<T> {
        return h { error ->
            if (error is ServerErrorException) {
                view?.handleServerError(error)
            }
        }
    }
}
