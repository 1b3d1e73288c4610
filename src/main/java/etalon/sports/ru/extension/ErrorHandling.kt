/*
 * Sorts throwables into no-data, network, server and other errors, and turns them into callbacks
 * and toasts. The LoadCallbacks version of handleError reuses the three load callbacks as error
 * branches: no-data goes to onLoadFailed, network to onLoadSucceeded, and everything else to
 * onLoadStarted. showError and showResourceError first call reportError on a non-null error. They
 * then run several handleError passes, and each pass's anonymous callback acts on one branch,
 * either showing the network toast or dispatching by exception type to the caller's listeners. All
 * toasts go through makeToast.
 */
package etalon.sports.ru.extension

import android.content.Context
import android.widget.Toast
import androidx.room.EmptyResultSetException
import base.R
import app.ui.callback.LoadCallbacks
import app.ui.callback.NoDataException
import com.apollographql.apollo.exception.ApolloNetworkException
import etalon.sports.ru.Resource
import etalon.sports.ru.api.error.ServerErrorException
import etalon.sports.ru.api.error.UnauthenticatedErrorException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Checks run in order, so the no-data test wins over the network test. The callback names do not
 * describe the outcome here: onLoadSucceeded means a network error, and onLoadStarted means any
 * other error.
 */
fun Throwable.handleError(listener: LoadCallbacks) {
    when {
        isNoDataError() -> {
            listener.onLoadFailed()
        }
        isNetworkError() -> {
            listener.onLoadSucceeded()
        }
        else -> {
            listener.onLoadStarted()
        }
    }
}

/** The same switch for an ErrorCallback: network errors, server errors, and any other error. */
fun Throwable.handleError(listener: app.ui.callback.ErrorCallback) {
    when {
        isNetworkError() -> listener.onNetworkError()
        isServerError() -> listener.onServerError()
        else -> listener.onOtherError()
    }
}

/**
 * Matches either the localized unauthenticated text or any message containing UNAUTHENTICATED. A
 * null message yields false, because getString never returns null and the safe call compares null
 * to true.
 */
fun Context.isUnauthenticatedMessage(message: String?) = message == getString(R.string.error_unauthenticated) || message?.contains("UNAUTHENTICATED") == true
fun String?.isUnauthenticated() = this?.contains("UNAUTHENTICATED") == true
/**
 * A null receiver gives false, because every is-check fails on null. The same holds for
 * isServerError and isNoDataError.
 */
fun Throwable?.isNetworkError() =
    this is UnknownHostException || this is SocketTimeoutException || this is ApolloNetworkException

fun Throwable?.isServerError() = this is ServerErrorException

fun Throwable?.isNoDataError() =
    this is NoDataException || this is EmptyResultSetException

fun Context.showError(
    e: Throwable?,
    onServerErrorListener: (message: String) -> Unit,
    onNetworkErrorListener: () -> Unit,
    onUnauthenticatedListener: (() -> Unit)? = null
) {
    // Reporting happens before any branching, for every non-null error, including no-data errors.
    if (e != null) e.reportError()

    // First pass: only network errors act here, calling the network listener and then showing a
    // short network toast.
    e?.handleError(object : LoadCallbacks {
        override fun onLoadStarted() {}
        override fun onLoadSucceeded() {
            onNetworkErrorListener()
            makeToast(getString(R.string.error_network), Toast.LENGTH_SHORT).show()
        }

        override fun onLoadFailed() {
            e.message
        }
    })

    // Second pass reacts only to errors that are neither no-data nor network errors: unauthenticated
    // goes to the optional listener, a server error to its listener with the server toast, and
    // anything else shows the unknown-error toast.
    e?.handleError(object : LoadCallbacks {
        override fun onLoadFailed() {
            e.message
        }

        override fun onLoadSucceeded() {
        }

        override fun onLoadStarted() {
            when (e) {
                is UnauthenticatedErrorException -> onUnauthenticatedListener?.invoke()
                is ServerErrorException -> {
                    // A null message becomes an empty string, so the listener always receives a
                    // non-null String.
                    onServerErrorListener(e.message ?: "")
                    makeToast(getString(R.string.error_server), Toast.LENGTH_SHORT).show()
                }
                else -> makeToast(getString(R.string.error_unknown), Toast.LENGTH_SHORT).show()
            }
        }
    })

}

/**
 * Same idea as showError, driven by resource.error, with three passes over the same error. Nothing
 * happens beyond the null check when the resource has no error.
 */
fun Context.showResourceError(
    resource: Resource<*>,
    onServerErrorListener: (message: String) -> Unit,
    onNetworkErrorListener: () -> Unit,
    onUnauthenticatedListener: (() -> Unit)?
) {
    val throwable = resource.error
    if (throwable != null) throwable.reportError()

    resource.error?.let { error ->
        error.handleError(object : LoadCallbacks {
            override fun onLoadStarted() {
            }

            override fun onLoadSucceeded() {
                onNetworkErrorListener()
                makeToast(getString(R.string.error_network), Toast.LENGTH_SHORT).show()
            }

            override fun onLoadFailed() {
                error.message
            }
        })
    }

    // This pass acts only for no-data errors, through onLoadFailed. It then dispatches on the
    // error's type: unauthenticated errors go to the optional listener, server errors go to the
    // server listener and toast, and anything else shows the unknown toast through the resource-id
    // overload of makeToast.
    resource.error?.let { error ->
        error.handleError(object : LoadCallbacks {
            override fun onLoadSucceeded() {

            }

            override fun onLoadStarted() {

            }

            override fun onLoadFailed() {
                error.message
                resource.error.apply {
                    when (this) {
                        is UnauthenticatedErrorException -> {
                            onUnauthenticatedListener?.invoke()
                        }
                        is ServerErrorException -> {
                            onServerErrorListener(message ?: "")
                            makeToast(getString(R.string.error_server), Toast.LENGTH_SHORT).show()
                        }
                        else -> {
                            makeToast(R.string.error_unknown, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        })
    }

    // Errors that are neither no-data nor network errors end here: unauthenticated and server errors
    // go to their listeners, anything else shows the unknown-error toast.
    resource.error?.let { error ->
        error.handleError(object : LoadCallbacks {
            override fun onLoadSucceeded() {
            }

            override fun onLoadStarted() {
                when (error) {
                    is UnauthenticatedErrorException -> onUnauthenticatedListener?.invoke()
                    is ServerErrorException -> {
                        onServerErrorListener(error.message ?: "")
                        makeToast(getString(R.string.error_server), Toast.LENGTH_SHORT).show()
                    }
                    else -> makeToast(getString(R.string.error_unknown), Toast.LENGTH_SHORT).show()
                }
            }

            override fun onLoadFailed() {
                error.message
            }
        })
    }
}
