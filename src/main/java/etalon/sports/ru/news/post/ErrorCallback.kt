/*
 * Load callback that hides the activity's zero-state holder when a load succeeds and does nothing
 * when a load starts.
 */
package etalon.sports.ru.news.post

import app.ui.callback.LoadCallbacks

class ErrorCallback(
    private val exception: Throwable,
    private val activity: NewsActivity
) : LoadCallbacks {
    override fun onLoadStarted() = Unit

    override fun onLoadSucceeded() {
        // A successful load clears any leftover empty or error view.
        activity.zeroViewHolder.hide()
    }

    override fun onLoadFailed() {
        val message = exception.message
    }
}
