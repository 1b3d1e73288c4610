package etalon.sports.ru.extension

import app.ui.callback.ErrorCallback

/**
 * Hands an error to one of the callback's branches: a network error to onNetworkError, an
 * unauthenticated server answer to onUnauthorized, anything else to onError.
 */
fun processError(error: Throwable, callback: ErrorCallback) {
    when {
        error.isNetworkError() -> callback.onNetworkError()
        error.message.isUnauthenticated() -> callback.onUnauthorized()
        else -> callback.onError()
    }
}
