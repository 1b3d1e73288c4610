package etalon.sports.ru.base.ui

import core.BaseView
import etalon.sports.ru.api.error.ServerErrorException
import io.reactivex.Completable
import io.reactivex.v_2

interface DisposableHost {
    fun getDisposables(): io.reactivex.disposables.a_2

    fun dispose()

    /**
     * job runs at once, and what it returns is registered for clearing.
     */
    fun addDisposable(job: () -> io.reactivex.disposables.b_2) {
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
    fun <T> v_2<T>.attachSingleErrorHandler(view: BaseView?): v_2<T> {
        return h { error ->
            if (error is ServerErrorException) {
                view?.handleServerError(error)
            }
        }
    }
}
