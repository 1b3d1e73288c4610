package app.ui.callback

/**
 * Callbacks for loaders
 */
interface LoadCallbacks {

    fun onLoadStarted()

    fun onLoadSucceeded()

    fun onLoadFailed()
}
