package etalon.sports.ru.extension

import etalon.sports.ru.api.error.ServerErrorException
import etalon.sports.ru.base.view.BaseView
import io.reactivex.Single

/** Hands a server error (an error the backend answered) to the screen before it goes on downstream. */
fun <T> Single<T>.doOnServerError(view: BaseView): Single<T> =
    doOnError { if (it is ServerErrorException) view.handleServerError(it) }
