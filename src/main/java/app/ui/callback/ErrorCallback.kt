package app.ui.callback

/** What to do for each kind of error; every branch does nothing unless overridden. */
interface ErrorCallback {
    fun onNetworkError() {}

    fun onServerError() {}

    fun onOtherError() {}

    fun onError() {}

    fun onUnauthorized() {}
}
