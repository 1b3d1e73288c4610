package app.ui.callback

/** What to do for each kind of error; every branch does nothing unless overridden. */
interface ErrorCallback {
    fun onNetworkError() {}

    fun onServerError() {}

    fun onOtherError() = onUnknownError()

    fun onError() {}

    fun onUnauthorized() {}

    /** An error that is neither a network nor a server error, under the world football day's name. */
    fun onUnknownError() {}
}
