package etalon.sports.ru.extension

import app.ui.callback.ErrorCallback

/** Runs the callback's branch for this error's kind: network, server or any other. */
fun Throwable.handleError(callback: ErrorCallback) = when {
    isNetworkError() -> callback.onNetworkError()
    isServerError() -> callback.onServerError()
    else -> callback.onOtherError()
}
